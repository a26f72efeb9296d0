package com.dravilio.videodemo;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static int cameras = 2130903040;
    }

    public static final class color {
        private color() {}

        public static int app_blue = 2131099677;

        public static int app_red = 2131099678;

        public static int black = 2131099683;

        public static int green = 2131099744;

        public static int issues = 2131099747;

        public static int purple_200 = 2131100598;

        public static int purple_500 = 2131100599;

        public static int purple_700 = 2131100600;

        public static int red = 2131100601;

        public static int spinner_text = 2131100608;

        public static int teal_200 = 2131100615;

        public static int teal_700 = 2131100616;

        public static int white = 2131100619;
    }

    public static final class dimen {
        private dimen() {}

        public static int camera_spinner_margin = 2131165266;

        public static int camera_spinner_width = 2131165267;

        public static int detection_half_item_height = 2131165330;

        public static int detection_item_height = 2131165331;

        public static int detection_item_margin = 2131165332;
    }

    public static final class drawable {
        private drawable() {}

        public static int cam_name_bg = 2131230850;

        public static int cam_setttings_bg = 2131230851;

        public static int camera_border = 2131230852;

        public static int checkbox = 2131230853;

        public static int fps_bg = 2131230859;

        public static int ic_action_settings = 2131230860;

        public static int ic_camera = 2131230868;

        public static int ic_checkbox_off = 2131230869;

        public static int ic_checkbox_on = 2131230870;

        public static int ic_launcher_background = 2131230876;

        public static int ic_launcher_foreground = 2131230877;

        public static int input_border = 2131230887;

        public static int spin_bg = 2131231020;

        public static int spin_down = 2131231021;

        public static int spinner_bg = 2131231022;

        public static int spinner_down = 2131231023;

        public static int spinner_dropdown_bg = 2131231024;

        public static int spinner_up = 2131231025;
    }

    public static final class id {
        private id() {}

        public static int backCamera = 2131296349;

        public static int cam_title = 2131296365;

        public static int camera_source = 2131296366;

        public static int camera_source_preview = 2131296367;

        public static int cameras_constraint = 2131296368;

        public static int camsettingsform = 2131296369;

        public static int cancel_button = 2131296370;

        public static int close_cam_view = 2131296388;

        public static int description = 2131296415;

        public static int discardChanges = 2131296429;

        public static int fragment_main = 2131296473;

        public static int frontCamera = 2131296474;

        public static int layout_all = 2131296514;

        public static int layout_camera1 = 2131296515;

        public static int layout_camera2 = 2131296516;

        public static int layout_camera3 = 2131296517;

        public static int layout_camera4 = 2131296518;

        public static int layout_frame_cameras = 2131296519;

        public static int layout_selectCamera = 2131296520;

        public static int location = 2131296529;

        public static int logs = 2131296530;

        public static int main = 2131296532;

        public static int password = 2131296650;

        public static int pauseButton = 2131296654;

        public static int pauseContainer = 2131296655;

        public static int placeholder1 = 2131296659;

        public static int popup_container = 2131296660;

        public static int popup_window = 2131296661;

        public static int rtsp_preview = 2131296680;

        public static int saveChanges = 2131296681;

        public static int savecancel = 2131296684;

        public static int scrollView = 2131296691;

        public static int select_android_camera = 2131296703;

        public static int selected_android_camera = 2131296706;

        public static int settings_action = 2131296708;

        public static int spacing = 2131296725;

        public static int submitbutton = 2131296748;

        public static int toogle_camera = 2131296788;

        public static int tv_camera_name = 2131296804;

        public static int tv_camera_select = 2131296805;

        public static int tv_fps = 2131296806;

        public static int url = 2131296811;

        public static int username = 2131296813;

        public static int usernameandpassword = 2131296814;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 2131492892;

        public static int dlg_camera = 2131492909;

        public static int fragment_cameras = 2131492910;

        public static int fragment_video_camera_view = 2131492911;

        public static int layout_camera_1 = 2131492914;

        public static int layout_camera_2 = 2131492915;

        public static int layout_camera_2_verticle = 2131492916;

        public static int layout_camera_3 = 2131492917;

        public static int layout_camera_3_verticle = 2131492918;

        public static int layout_camera_4 = 2131492919;

        public static int layout_camera_4_verticle = 2131492920;

        public static int layout_camera_setting = 2131492921;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;

        public static int ic_launcher_round = 2131623937;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131755036;
    }

    public static final class style {
        private style() {}

        public static int Base_Theme_CVideoLib = 2131820632;

        public static int CameraCardView = 2131820844;

        public static int CameraFrameLayout = 2131820845;

        public static int HLayout = 2131820849;

        public static int LayoutCameraFrames = 2131820850;

        public static int SpinnerCheckbox = 2131821056;

        public static int SpinnerDropdownItem = 2131821057;

        public static int SpinnerText = 2131821058;

        public static int Theme_CVideoLib = 2131821231;
    }
}
