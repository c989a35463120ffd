package fm.jiecao.jcvideoplayer_lib;

public final class R {
    public static final class dimen {
        public static final int jc_progress_dialog_margin_top = 2131230867;
        public static final int jc_volume_dialog_margin_left = 2131230868;
    }

    public static final class drawable {
        public static final int jc_back = 2130837653;
        public static final int jc_backward_icon = 2130837654;
        public static final int jc_click_error_selector = 2130837655;
        public static final int jc_click_pause_selector = 2130837656;
        public static final int jc_click_play_selector = 2130837657;
        public static final int jc_dialog_progress = 2130837658;
        public static final int jc_dialog_progress_bg = 2130837659;
        public static final int jc_enlarge = 2130837660;
        public static final int jc_error_normal = 2130837661;
        public static final int jc_error_pressed = 2130837662;
        public static final int jc_forward_icon = 2130837663;
        public static final int jc_loading = 2130837664;
        public static final int jc_loading_bg = 2130837665;
        public static final int jc_pause_normal = 2130837666;
        public static final int jc_pause_pressed = 2130837667;
        public static final int jc_play_normal = 2130837668;
        public static final int jc_play_pressed = 2130837669;
        public static final int jc_progress = 2130837670;
        public static final int jc_seek_progress = 2130837671;
        public static final int jc_seek_thumb = 2130837672;
        public static final int jc_seek_thumb_normal = 2130837673;
        public static final int jc_seek_thumb_pressed = 2130837674;
        public static final int jc_shrink = 2130837675;
        public static final int jc_title_bg = 2130837676;
        public static final int jc_volume_icon = 2130837677;
        public static final int jc_volume_progress_bg = 2130837678;
    }

    public static final class id {
        public static final int back = 2131493088;
        public static final int bottom_progressbar = 2131493087;
        public static final int cover = 2131493085;
        public static final int current = 2131493079;
        public static final int duration_image_tip = 2131493089;
        public static final int duration_progressbar = 2131493092;
        public static final int fullscreen = 2131493082;
        public static final int layout_bottom = 2131493078;
        public static final int layout_top = 2131493083;
        public static final int loading = 2131493084;
        public static final int progress = 2131493080;
        public static final int start = 2131492929;
        public static final int surface_container = 2131493077;
        public static final int thumb = 2131493086;
        public static final int title = 2131492983;
        public static final int total = 2131493081;
        public static final int tv_current = 2131493090;
        public static final int tv_duration = 2131493091;
        public static final int volume_progressbar = 2131493093;
    }

    public static final class layout {
        public static final int jc_layout_base = 2130968631;
        public static final int jc_layout_standard = 2130968632;
        public static final int jc_progress_dialog = 2130968633;
        public static final int jc_volume_dialog = 2130968634;
    }

    public static final class string {
        public static final int no_url = 2131099706;
        public static final int tips_not_wifi = 2131099707;
        public static final int tips_not_wifi_cancel = 2131099708;
        public static final int tips_not_wifi_confirm = 2131099709;
    }

    public static final class style {
        public static final int jc_popup_toast_anim = 2131296637;
        public static final int jc_style_dialog_progress = 2131296638;
        public static final int jc_vertical_progressBar = 2131296639;
    }
}
