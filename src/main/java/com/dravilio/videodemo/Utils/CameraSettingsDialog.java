/*
 * Dialog that edits one camera's description, URL, username and password, and writes each edit
 * straight into the CameraInfo it was given. init sets the layout, looks up the views and attaches
 * listeners. setInitialCamerasValues then loads a camera into the fields, and picking a spinner
 * position loads the matching entry of the shared static mCameraInfos array. Cancel only
 * dismisses. Submit dismisses, then saves through the CameraView fragment or, without one, saves
 * the whole mCameraInfos array through PrefManager. Because edits already live in the CameraInfo
 * objects, cancel does not undo text typed before it.
 */
package com.dravilio.videodemo.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravilio.videodemo.R;
import com.dravilio.videodemo.ui.CameraView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraSettingsDialog extends Dialog
{
    private Spinner cameraSourceSpinner;
    private EditText descriptionEditText;
    private EditText urlEditText;
    private EditText usernameEditText;
    private EditText passwordEditText;
    private LinearLayout selectAndroidCameraLayout;
    private LinearLayout usernameAndPasswordLayout;
    private Button cancelButton,submitButton;
    /**
     * Camera being edited; it is null until setInitialCamerasValues runs, and while it is null the
     * text listeners ignore edits.
     */
    private CameraInfo cameraInfo;

    private TextView title;


    private Boolean haschanged=false;

    private Long startFrom=0L;
    private Boolean startFromChanged=false;
    private ExecutorService updateTrackVideo=null;

    /**
     * Shared by every instance of the dialog; spinner position i loads entry i-1, and the submit
     * path without a fragment saves the whole array.
     */
    public static CameraInfo []mCameraInfos;
    private Activity myActivity;

    public CameraSettingsDialog(Context context)
    {
        super(context);
        updateTrackVideo= Executors.newSingleThreadExecutor();
        // The context must be an Activity, or this cast throws ClassCastException.
        myActivity=(Activity) context;
        init();
    }

    public CameraSettingsDialog(Context context, int themeResId)
    {

        super(context, themeResId);
        updateTrackVideo= Executors.newSingleThreadExecutor();

        init();

    }

    protected CameraSettingsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
        updateTrackVideo= Executors.newSingleThreadExecutor();

        init();
    }

    private void init()
    {
        // The layout must be set before assignAllIds, since findViewById searches the content
        // view.
        setContentView(R.layout.layout_camera_setting);
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Resize mode makes the window shrink for the soft keyboard instead of letting it cover
        // the form fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        haschanged=false;
        // Views are looked up before listeners are attached, because setChangeListeners uses the
        // fields that assignAllIds fills.
        assignAllIds();
        setChangeListeners();
    }

    public void setInitialCamerasValues(CameraInfo ci)
    {
        // cameraInfo is replaced before the setText calls, so if the text listeners fire they
        // write into the new camera instead of copying its values over the previous one.
        this.cameraInfo=ci;
        descriptionEditText.setText(cameraInfo.description);
        urlEditText.setText(cameraInfo.url);
        usernameEditText.setText(cameraInfo.username);
        passwordEditText.setText(cameraInfo.password);
        // The index is zero-based, so index 0 shows "Camera 1".
        title.setText("Camera "+(cameraInfo.index+1));
        // Spinner position is index+1, matching the listener's i-1 mapping, and position 0 maps to
        // no camera; selecting may fire onItemSelected, which reloads the same entry of
        // mCameraInfos.
        cameraSourceSpinner.setSelection(cameraInfo.index+1,true);

    }

    public CameraView cameraViewFragment;
    /**
     * Only this constructor sets cameraViewFragment, which the submit button calls when set.
     */
    public CameraSettingsDialog(CameraView fragment)
    {
        super(fragment.getContext());
        updateTrackVideo= Executors.newSingleThreadExecutor();
        this.cameraViewFragment =fragment;

        init();
    }


    private void assignAllIds()
    {
        cameraSourceSpinner = findViewById(R.id.camera_source);
        descriptionEditText = findViewById(R.id.description);
        urlEditText = findViewById(R.id.url);
        usernameEditText = findViewById(R.id.username);
        passwordEditText = findViewById(R.id.password);
        selectAndroidCameraLayout = findViewById(R.id.select_android_camera);
        usernameAndPasswordLayout = findViewById(R.id.usernameandpassword);
        cancelButton = findViewById(R.id.cancel_button);
        submitButton = findViewById(R.id.submitbutton);

        cancelButton.setOnClickListener(e -> {
            this.dismiss();
        });


        title=findViewById(R.id.cam_title);

        // Edits are already in cameraInfo, so submit only closes and saves them, through the
        // fragment when the dialog has one.
        submitButton.setOnClickListener(e->{
            this.dismiss();
            if (cameraViewFragment != null)
                cameraViewFragment.saveSettings();
            else
                PrefManager.saveCameraSettings(getContext(), mCameraInfos);
        });
    }

    private void setChangeListeners()
    {
        cameraSourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 and positions past the array are ignored; with three cameras,
                // positions 1 to 3 load mCameraInfos[0] to mCameraInfos[2].
                if(mCameraInfos!=null&&i>0&&i<=mCameraInfos.length)
                    setInitialCamerasValues(mCameraInfos[i-1]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each field listener copies the new text into cameraInfo and sets haschanged; nothing is
        // written while no camera is loaded.
        EditTextUtils.addTextChangeListener(descriptionEditText, (s) ->
        {
            if(cameraInfo!=null)
            {
                cameraInfo.description = s;
                haschanged = true;
            }
        });
        EditTextUtils.addTextChangeListener(urlEditText,(s)->
        {
            if(cameraInfo!=null) {
                cameraInfo.url = s;
                haschanged = true;
            }
        });
        EditTextUtils.addTextChangeListener(usernameEditText,(s)->
        {
            if(cameraInfo!=null) {
                cameraInfo.username = s;
                haschanged = true;
            }
        });
        EditTextUtils.addTextChangeListener(passwordEditText,(s)->
        {
            if(cameraInfo!=null) {
                cameraInfo.password = s;
                haschanged = true;
            }
        });
    }


}
