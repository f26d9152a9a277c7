package com.dradevik.getsocialiglikes1;

public final class R {
    public static final class array {
        public static final int fblist1=0x7f040004;
        public static final int fblist2=0x7f040005;
        public static final int iglist1=0x7f040000;
        public static final int iglist2=0x7f040001;
        public static final int pilist1=0x7f04000a;
        public static final int pilist2=0x7f04000b;
        public static final int sclist1=0x7f040008;
        public static final int sclist2=0x7f040009;
        public static final int tulist1=0x7f04000c;
        public static final int tulist2=0x7f04000d;
        public static final int twlist1=0x7f040006;
        public static final int twlist2=0x7f040007;
        public static final int vilist1=0x7f04000e;
        public static final int vilist2=0x7f04000f;
        public static final int ytlist1=0x7f040002;
        public static final int ytlist2=0x7f040003;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int fb=0x7f020000;
        public static final int ic_action_about=0x7f020001;
        public static final int ic_action_email=0x7f020002;
        public static final int ic_action_help=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int ig=0x7f020005;
        public static final int pi=0x7f020006;
        public static final int sc=0x7f020007;
        public static final int tu=0x7f020008;
        public static final int tw=0x7f020009;
        public static final int vi=0x7f02000a;
        public static final int yt=0x7f02000b;
    }
    public static final class id {
        public static final int action_settings=0x7f090029;
        public static final int btnAboutClose=0x7f090004;
        public static final int btnCheckIg=0x7f090019;
        public static final int btnDeleteIg=0x7f090018;
        public static final int btnFb1=0x7f090008;
        public static final int btnHelpClose=0x7f090025;
        public static final int btnIg1=0x7f090006;
        public static final int btnLoadIg=0x7f090017;
        public static final int btnOrderIg=0x7f090014;
        public static final int btnOrderIgMail=0x7f090015;
        public static final int btnPi1=0x7f09000b;
        public static final int btnSaveIg=0x7f090016;
        public static final int btnSc1=0x7f09000a;
        public static final int btnTu1=0x7f09000c;
        public static final int btnTw1=0x7f090009;
        public static final int btnVi1=0x7f09000d;
        public static final int btnYt1=0x7f090007;
        public static final int editIg=0x7f090012;
        public static final int izb_about=0x7f090028;
        public static final int izb_help=0x7f090027;
        public static final int spinnerInstagram=0x7f09000f;
        public static final int textView1=0x7f090005;
        public static final int textViewIg1=0x7f09000e;
        public static final int textViewIg2=0x7f090010;
        public static final int textViewIg3=0x7f090011;
        public static final int textViewIg4=0x7f090013;
        public static final int textViewa1=0x7f090000;
        public static final int textViewa2=0x7f090001;
        public static final int textViewa3=0x7f090002;
        public static final int textViewa4=0x7f090003;
        public static final int textViewh1=0x7f09001a;
        public static final int textViewh10=0x7f090024;
        public static final int textViewh2=0x7f09001b;
        public static final int textViewh3=0x7f09001c;
        public static final int textViewh3a=0x7f09001d;
        public static final int textViewh4=0x7f09001e;
        public static final int textViewh5=0x7f09001f;
        public static final int textViewh6=0x7f090020;
        public static final int textViewh7=0x7f090021;
        public static final int textViewh8=0x7f090022;
        public static final int textViewh9=0x7f090023;
        public static final int webView1=0x7f090026;
    }
    public static final class layout {
        public static final int aboutbox=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int facebook=0x7f030002;
        public static final int helpbox=0x7f030003;
        public static final int instagram=0x7f030004;
        public static final int my_spinner_textview=0x7f030005;
        public static final int paypalweb=0x7f030006;
        public static final int pinterest=0x7f030007;
        public static final int soundcloud=0x7f030008;
        public static final int tumblr=0x7f030009;
        public static final int twitter=0x7f03000a;
        public static final int vine=0x7f03000b;
        public static final int youtube=0x7f03000c;
    }
    public static final class menu {
        public static final int izbornikhelp=0x7f080000;
        public static final int main=0x7f080001;
    }
    public static final class string {
        public static final int about1=0x7f06001e;
        public static final int about10=0x7f060027;
        public static final int about2=0x7f06001f;
        public static final int about3=0x7f060020;
        public static final int about4=0x7f060021;
        public static final int about5=0x7f060022;
        public static final int about6=0x7f060023;
        public static final int about7=0x7f060024;
        public static final int about8=0x7f060025;
        public static final int about9=0x7f060026;
        public static final int aboutlast=0x7f060033;
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int back=0x7f060018;
        public static final int check=0x7f06001b;
        public static final int copyright=0x7f060034;
        public static final int delete=0x7f06001c;
        public static final int enterfb=0x7f060010;
        public static final int enterig=0x7f06000e;
        public static final int enterpi=0x7f060013;
        public static final int entersc=0x7f060012;
        public static final int entertu=0x7f060014;
        public static final int entertw=0x7f060011;
        public static final int entervi=0x7f060015;
        public static final int enteryt=0x7f06000f;
        public static final int fb1=0x7f060007;
        public static final int hello_world=0x7f060002;
        public static final int help1=0x7f060028;
        public static final int help10=0x7f060032;
        public static final int help2=0x7f060029;
        public static final int help3=0x7f06002a;
        public static final int help3a=0x7f06002b;
        public static final int help4=0x7f06002c;
        public static final int help5=0x7f06002d;
        public static final int help6=0x7f06002e;
        public static final int help7=0x7f06002f;
        public static final int help8=0x7f060030;
        public static final int help9=0x7f060031;
        public static final int ig1=0x7f060005;
        public static final int load=0x7f06001a;
        public static final int makepublic=0x7f060016;
        public static final int ok=0x7f06001d;
        public static final int order=0x7f06000d;
        public static final int ordertoemail=0x7f060017;
        public static final int pi1=0x7f06000a;
        public static final int save=0x7f060019;
        public static final int sc1=0x7f060009;
        public static final int selectpackage=0x7f060004;
        public static final int selectsite=0x7f060003;
        public static final int tu1=0x7f06000b;
        public static final int tw1=0x7f060008;
        public static final int vi1=0x7f06000c;
        public static final int yt1=0x7f060006;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
