package com.pelvinex.app.ttpkernel;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int item_color=0x7f0600be;
        public static final int nav_color=0x7f06035a;
        public static final int status_color=0x7f060380;
        public static final int visa_accent=0x7f06038f;
        public static final int visa_accent2=0x7f060390;
        public static final int visa_accent_highlight=0x7f060391;
        public static final int visa_primary=0x7f060393;
        public static final int visa_primary_dark=0x7f060394;
        public static final int visa_secondary=0x7f060395;
        public static final int visa_text_dark=0x7f060396;
    }

    public static final class drawable {
        private drawable() {}

        public static final int paymenttech=0x7f080223;
        public static final int paywave=0x7f080224;
        public static final int paywave1=0x7f080225;
        public static final int paywave2=0x7f080226;
        public static final int paywave3=0x7f080227;
        public static final int visacards=0x7f080268;
        public static final int visaready=0x7f080269;
        public static final int visastreamer=0x7f08026a;
        public static final int visatagline=0x7f08026b;
    }

    public static final class id {
        private id() {}

        public static final int textView1=0x7f0a058d;
    }

    public static final class layout {
        private layout() {}

        public static final int group=0x7f0d0095;
        public static final int row=0x7f0d00ef;
    }
}
