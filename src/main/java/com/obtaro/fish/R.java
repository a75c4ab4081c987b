package com.obtaro.fish;

public final class R {
    public static final class array {
        public static final int splash=0x7f060000;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f050000;
        public static final int ga_reportUncaughtExceptions=0x7f050001;
    }
    public static final class drawable {
        public static final int banner=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int locked=0x7f020002;
        public static final int promote_banner=0x7f020003;
        public static final int unlocked=0x7f020004;
    }
    public static final class id {
        public static final int ImageView01=0x7f070004;
        public static final int admobads=0x7f070000;
        public static final int descriptionText=0x7f070002;
        public static final int game_id=0x7f070001;
        public static final int m_grid_view=0x7f070003;
    }
    public static final class layout {
        public static final int game_screen=0x7f030000;
        public static final int grid_view_item=0x7f030001;
        public static final int level_selector=0x7f030002;
        public static final int quit=0x7f030003;
    }
    public static final class string {
        public static final int AdmobInterstitialAds_id=0x7f040038;
        public static final int I_just_played=0x7f04002b;
        public static final int You_scored=0x7f040033;
        public static final int about=0x7f040024;
        public static final int amazonad_id=0x7f040037;
        public static final int android_game=0x7f04002c;
        public static final int anonymous=0x7f040034;
        public static final int app_name=0x7f040023;
        public static final int b_no=0x7f040028;
        public static final int b_yes=0x7f040027;
        public static final int cancel=0x7f040036;
        public static final int com_obtaro_fish=0x7f040001;
        public static final int congrate=0x7f040031;
        public static final int credit=0x7f040025;
        public static final int do_u_want_to_cont=0x7f04002a;
        public static final int enter_ur_name=0x7f040032;
        public static final int exit=0x7f04002d;
        public static final int fact_0=0x7f040002;
        public static final int fact_1=0x7f040003;
        public static final int fact_10=0x7f04000c;
        public static final int fact_11=0x7f04000d;
        public static final int fact_12=0x7f04000e;
        public static final int fact_13=0x7f04000f;
        public static final int fact_14=0x7f040010;
        public static final int fact_15=0x7f040011;
        public static final int fact_16=0x7f040012;
        public static final int fact_17=0x7f040013;
        public static final int fact_2=0x7f040004;
        public static final int fact_3=0x7f040005;
        public static final int fact_4=0x7f040006;
        public static final int fact_5=0x7f040007;
        public static final int fact_6=0x7f040008;
        public static final int fact_7=0x7f040009;
        public static final int fact_8=0x7f04000a;
        public static final int fact_9=0x7f04000b;
        public static final int ga_trackingId=0x7f040000;
        public static final int level_1=0x7f040014;
        public static final int level_10=0x7f04001d;
        public static final int level_11=0x7f04001e;
        public static final int level_12=0x7f04001f;
        public static final int level_13=0x7f040020;
        public static final int level_14=0x7f040021;
        public static final int level_15=0x7f040022;
        public static final int level_2=0x7f040015;
        public static final int level_3=0x7f040016;
        public static final int level_4=0x7f040017;
        public static final int level_5=0x7f040018;
        public static final int level_6=0x7f040019;
        public static final int level_7=0x7f04001a;
        public static final int level_8=0x7f04001b;
        public static final int level_9=0x7f04001c;
        public static final int link_promote=0x7f040029;
        public static final int no=0x7f040030;
        public static final int ok=0x7f040035;
        public static final int really_exit=0x7f04002e;
        public static final int t_quit=0x7f040026;
        public static final int yes=0x7f04002f;
    }
}
