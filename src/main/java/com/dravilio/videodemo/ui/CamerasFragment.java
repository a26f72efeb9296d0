/*
 * Shows up to four CameraView children in a grid layout picked by how many cameras are selected,
 * and lets the user change the selection through a popup. The boolean array mSelectedCameras,
 * loaded from DemoApplication, is the shared state: showCameraViews inflates the grid for its
 * count, and replaceCameraFragments or updateCameraViews put the nth selected camera into the nth
 * container. Popup rows only toggle their own selected state until Save copies them into the array
 * and rebuilds everything. Child views call back through CameraSelectionEditor to close a camera,
 * which also triggers a full rebuild.
 */
package com.dravilio.videodemo.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravilio.videodemo.DemoApplication;
import com.dravilio.videodemo.R;
import com.dravilio.videodemo.Utils.CameraInfo;
import com.dravilio.videodemo.Utils.CameraSelectionEditor;
import com.dravilio.videodemo.Utils.PrefManager;
import com.dravilio.videodemo.databinding.DlgCameraBinding;
import com.dravilio.videodemo.databinding.FragmentCamerasBinding;

public class CamerasFragment extends Fragment implements CameraSelectionEditor {

    FragmentCamerasBinding mBinding;
    DlgCameraBinding dlgCameraBinding;

    /**
     * Popup rows, one per camera; the initial nulls are replaced in onPostCreateView, so the row
     * helpers fail if called before that.
     */
    LinearLayout[] layoutCameras = new LinearLayout[4];

    /**
     * Entry i is true when camera i is shown; changes are written back through setSelectedCameras.
     */
    boolean[] mSelectedCameras;



    /**
     * Chosen by selected count: three cameras inflate layoutIds[2].
     */
    static final int[] layoutIds = {R.layout.layout_camera_1, R.layout.layout_camera_2, R.layout.layout_camera_3, R.layout.layout_camera_4};
    static final int[] layoutIdsVerticle = {R.layout.layout_camera_1, R.layout.layout_camera_2_verticle, R.layout.layout_camera_3_verticle, R.layout.layout_camera_4_verticle};
    static boolean USE_POPUP = true;
    private static int selectedMode = 1;

    /**
     * If nothing is selected, camera 0 is forced on so the layout index count - 1 never becomes
     * -1. Example: selection {false, true, true, false} gives count 2, the two-camera layout and
     * the label "Cam 2". The old grid and its containers are discarded.
     */
    public void showCameraViews() {
        bCameraSelectionChanged = true;
        mBinding.tvCameraSelect.setText("Cam " + (getCameraIndex(0) + 1));
        int count = DemoApplication.getInstance().getSelectedCameraCount(mSelectedCameras);

        if (count <= 0) {
            mSelectedCameras[0] = true;
            count = 1;
        }
        View v = getLayoutInflater().inflate(layoutIds[count - 1], null);

        mBinding.layoutFrameCameras.removeAllViews();
        mBinding.layoutFrameCameras.addView(v, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

    }

    /**
     * Fragments are rebuilt only when the change flag is still set; both dismiss paths in this
     * file clear it first, so dismissing keeps the current views.
     */
    public void onClosePopup(View v) {
        mBinding.popupWindow.setVisibility(View.GONE);
        mBinding.tvCameraSelect.setText("Cam " + (getCameraIndex(0) + 1));

        if (bCameraSelectionChanged) {
            replaceCameraFragments();
        }
    }

    /**
     * Syncs the popup rows with the saved selection without redrawing the grid, and clears the
     * change flag.
     */
    public void onClickSelectCamera(View v) {
        mBinding.popupWindow.setVisibility(View.VISIBLE);

        setCameraSelection(false);

        bCameraSelectionChanged = false;
        mBinding.tvCameraSelect.setText("Select Cam");

    }

    /**
     * The "All" row is marked only when exactly four cameras are selected.
     */
    public void setCameraSelection(boolean renderCameras) {
        if (DemoApplication.getInstance().getSelectedCameraCount(mSelectedCameras) == 4) {
            dlgCameraBinding.layoutAll.setSelected(true);
        } else {
            dlgCameraBinding.layoutAll.setSelected(false);
        }
        for (int i = 0; i < 4; i++) {
            layoutCameras[i].setSelected(mSelectedCameras[i]);
        }
        DemoApplication.getInstance().setSelectedCameras(mSelectedCameras);
        if (renderCameras) {
            showCameraViews();
        }

    }

    /**
     * Returns the camera index of the zero-based zIndex-th selected camera. Example: selection
     * {false, true, false, true} with zIndex 1 drops to 0 at i = 1 and to -1 at i = 3, so it
     * returns 3. It falls back to 0 when fewer cameras are selected.
     */
    public int getCameraIndex(int zIndex) {
        for (int i = 0; i < 4; i++) {
            if (mSelectedCameras[i]) {
                zIndex--;
            }
            if (zIndex < 0) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Container ids by position in the grid, not by camera index.
     */
    int[] resIdsForCameras = {R.id.layout_camera1, R.id.layout_camera2, R.id.layout_camera3, R.id.layout_camera4};

    /**
     * Needs the current layout to contain one container for each selected camera; the container's
     * card background is darkened before the view is placed.
     */
    public void replaceCameraFragments() {
        int nCameraIndexer = 0;

        for (int i = 0; i < 4; i++) {
            if (mSelectedCameras[i]) {
                ViewParent v = mBinding.layoutFrameCameras.findViewById(resIdsForCameras[nCameraIndexer]).getParent();
                if (v instanceof CardView) {
                    ((CardView) v).setCardBackgroundColor(Color.DKGRAY);
                }
                createCameraView(i, nCameraIndexer++);
            }

        }
    }

    /**
     * Redraws the grid first so that the containers for the new count exist, then removes every
     * stored child fragment and creates fresh ones.
     */
    private void updateCameraViews() {
        int nCameraIndexer = 0;
        bCameraSelectionChanged = true;
        setCameraSelection(true);

        for (int i = 0; i < 4; i++) {
            if (mCameraViewFragments[i] != null) {
                try {
                    // commitAllowingStateLoss lets the removal go ahead even after state has been
                    // saved; any exception is printed and the loop continues.
                    getChildFragmentManager().beginTransaction().remove(mCameraViewFragments[i]).commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mSelectedCameras[i]) {

                ViewParent v = mBinding.layoutFrameCameras.findViewById(resIdsForCameras[nCameraIndexer]).getParent();
                if (v instanceof CardView) {
                    ((CardView) v).setCardBackgroundColor(Color.DKGRAY);
                }
                createCameraView(i, nCameraIndexer++);
            }

        }
    }

    /**
     * i is the camera index and viewNumber is the grid position; only position 0 hides the name
     * and gets the toggle icon.
     */
    private void createCameraView(int i, int viewNumber) {

        Log.d("List Cameras" , "createCameraView: " + DemoApplication.getInstance().getCameraInfos());
        mCameraViewFragments[viewNumber] = (CameraView) CamerasFragment.setupCameraView(getChildFragmentManager(),
                resIdsForCameras[viewNumber], DemoApplication.getInstance().getCameraInfos()[i], viewNumber > 0, selectedMode,
                viewNumber == 0 ? toggleCameraIcon : null
        );

        mCameraViewFragments[viewNumber].onSave = () -> {
            CameraInfo[] cameraInfos = DemoApplication.getInstance().getCameraInfos();
            PrefManager.saveCameraSettings(getContext(), cameraInfos);
            DemoApplication.getInstance().reloadCameraInfo();
            // Recreating through a replace transaction swaps out the old fragment in the same
            // container, so saved settings take effect.
            createCameraView(i, viewNumber);
        };
        mCameraViewFragments[viewNumber].cameraSelectionEditor = this;
    }

    /**
     * Indexed by grid position.
     */
    CameraView[] mCameraViewFragments = new CameraView[4];
    int nCamVFragmentCount = 0;

    /**
     * Creates a CameraView for the given camera and places it in the container.
     */
    public static Fragment setupCameraView(FragmentManager fm,
                                           int resourceId, CameraInfo cameraInfo, boolean showCameraName, int conf, ImageView toggleCameraIcon) {
        // Fields are set before the commit, which runs asynchronously, so they are in place before
        // the fragment's onCreateView and onStart.
        final CameraView fragment = new CameraView();
        fragment.showCameraName = showCameraName;
        fragment.setCameraInfo(cameraInfo);
        fragment.containerId = resourceId;

        fm.beginTransaction().replace(resourceId, fragment).commit();

        return fragment;
    }

    /**
     * Also stores the binding in mBinding as a side effect.
     */
    public FragmentCamerasBinding getBinding(LayoutInflater inflater) {
        mBinding = FragmentCamerasBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = getBinding(inflater);
        onPostCreateView();
        return mBinding.getRoot();
    }

    /**
     * Order matters: the selection is loaded and the grid inflated before replaceCameraFragments
     * looks up containers, and the popup rows are built before any listener can call
     * setCameraSelection.
     */
    public void onPostCreateView() {
        mSelectedCameras = DemoApplication.getInstance().getSelectedCameras();
        mBinding.layoutSelectCamera.setOnClickListener(this::onClickSelectCamera);
        showCameraViews();

        toggleCameraIcon = mBinding.getRoot().findViewById(R.id.toogle_camera);

        replaceCameraFragments();
        mBinding.popupWindow.setOnClickListener(v -> {
            bCameraSelectionChanged = false;
            onClosePopup(v);
        });
        dlgCameraBinding = DlgCameraBinding.inflate(getLayoutInflater());
        mBinding.popupContainer.addView(dlgCameraBinding.getRoot());
        layoutCameras = new LinearLayout[]{dlgCameraBinding.layoutCamera1,
                dlgCameraBinding.layoutCamera2,
                dlgCameraBinding.layoutCamera3,
                dlgCameraBinding.layoutCamera4};

        // Ignored when all four are already selected. Turning "All" on marks every row; turning it
        // off leaves the rows unchanged, and nothing is stored until Save.
        dlgCameraBinding.layoutAll.setOnClickListener(view -> {
            if (DemoApplication.getInstance().getSelectedCameraCount(mSelectedCameras) == 4)
                return;
            dlgCameraBinding.layoutAll.setSelected(!dlgCameraBinding.layoutAll.isSelected());
            if (dlgCameraBinding.layoutAll.isSelected()) {
                for (int k = 0; k < mSelectedCameras.length; k++) {
                    layoutCameras[k].setSelected(true);
                }
            }
        });
        for (int i = 0; i < 4; i++) {
            int index = i;
            layoutCameras[i].setSelected(mSelectedCameras[i]);
            layoutCameras[i].setOnClickListener(view -> {
                // Refuses to deselect the last selected row, so at least one camera stays chosen.
                if (layoutCameras[index].isSelected() && countSelectedCameras() == 1)
                    return;
                layoutCameras[index].setSelected(!layoutCameras[index].isSelected());

            });
        }
        dlgCameraBinding.discardChanges.setOnClickListener(v -> {
            bCameraSelectionChanged = false;
            onClosePopup(v);
        });
        // Only here are the row states copied into the selection.
        dlgCameraBinding.saveChanges.setOnClickListener(v -> {
            for (int j = 0; j < 4; j++) {
                mSelectedCameras[j] = layoutCameras[j].isSelected();
            }
            updateCameraViews();
            mBinding.popupWindow.setVisibility(View.GONE);
            mBinding.tvCameraSelect.setText("Cam " + (getCameraIndex(0) + 1));

        });


        settings_action = mBinding.getRoot().findViewById(R.id.settings_action);

        // Opens the settings of the view in grid position 0, if one exists.
        settings_action.setOnClickListener(v -> {
            if (mCameraViewFragments[0] != null) {
                mCameraViewFragments[0].openSettings();
            } else {

                Log.d("Launch Settings","is null "+ mCameraViewFragments[0]);
            }
        });
    }

    /**
     * Counts popup rows rather than the saved array; setCameraSelection keeps the two in step.
     */
    private int countSelectedCameras() {
        int count = 0;
        for (int i = 0; i < 4; i++) {
            if (layoutCameras[i].isSelected()) count++;
        }
        return count;
    }

    boolean bCameraSelectionChanged = false;


    /**
     * Static hook run by updateColorAroundScreen; exceptions it throws are printed and swallowed.
     */
    public static Runnable updateColorAroundScreenRunnable;

    public static void updateColorAroundScreen() {

        if (updateColorAroundScreenRunnable != null) {
            try {
                updateColorAroundScreenRunnable.run();
            } catch (Exception es) {
                es.printStackTrace();
            }
        }
    }

    @Override
    public void openCamera(int camera) {
        mSelectedCameras[camera] = true;
        updateCameraViews();
    }

    @Override
    public void closeCamera(int camera) {
        // Closing the only camera leaves none selected, so showCameraViews turns camera 0 back on.
        mSelectedCameras[camera] = false;
        updateCameraViews();

    }

    @Override
    public int getCamerasCount() {
        return countSelectedCameras();
    }

    private ImageView settings_action;
    private ImageView toggleCameraIcon;
}
