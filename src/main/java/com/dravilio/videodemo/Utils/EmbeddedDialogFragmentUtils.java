/*
 * Contract for hosting fragments: add an instance, remove one by class.
 */
package com.dravilio.videodemo.Utils;

import androidx.fragment.app.Fragment;

public interface EmbeddedDialogFragmentUtils
{
    void addFragment(Fragment fragment);
    void removeFragment(Class<?> className);
}
