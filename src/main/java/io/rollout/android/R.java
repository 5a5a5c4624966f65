package io.rollout.android;

public final class R{
    private R(){}

    public static final class string{
        public static final int rollout_api_version = 2131886992;
        public static final int rollout_build = 2131886993;
        public static final int rollout_no_key_defined = 2131886994;
        private string(){}
    }

    public static final class layout{
        public static final int flag_list_layout = 2131558577;
        public static final int flag_row_layout = 2131558578;
        public static final int flag_separator_layout = 2131558579;
        private layout(){}
    }

    public static final class menu{
        public static final int rox_flag_activity_menu = 2131623938;
        private menu(){}
    }

    public static final class id{
        public static final int rox_flag_activity_bar_reset_button = 2131362952;
        public static final int flagList = 2131362501;
        public static final int flagListSubtext = 2131362502;
        public static final int flagListText = 2131362503;
        public static final int flagValueButton = 2131362504;
        public static final int searchView = 2131362966;
        public static final int textSeparator = 2131363036;
        private id(){
        }
    }

    public static final class dimen{
        public static final int activity_horizontal_margin = 2131165263;
        public static final int activity_vertical_margin = 2131165264;
        private dimen(){}
    }
}
