package com.velranor.AirFighter;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int airfighter=0x7f020000;
        public static final int airplane=0x7f020001;
        public static final int antiairbase=0x7f020002;
        public static final int antiairgun=0x7f020003;
        public static final int apache0000=0x7f020004;
        public static final int apache0001=0x7f020005;
        public static final int apache0002=0x7f020006;
        public static final int apache0006=0x7f020007;
        public static final int apacheturn0001=0x7f020008;
        public static final int apacheturn0002=0x7f020009;
        public static final int apacheturn0003=0x7f02000a;
        public static final int apacheturn0004=0x7f02000b;
        public static final int apacheturn0005=0x7f02000c;
        public static final int apacheturn0006=0x7f02000d;
        public static final int apacheturn0007=0x7f02000e;
        public static final int apacheturn0008=0x7f02000f;
        public static final int biga=0x7f020010;
        public static final int bigrock=0x7f020011;
        public static final int biplain=0x7f020012;
        public static final int bomb1=0x7f020013;
        public static final int boss1=0x7f020014;
        public static final int boss2=0x7f020015;
        public static final int bullet=0x7f020016;
        public static final int calibrate=0x7f020017;
        public static final int calibratescreen=0x7f020018;
        public static final int carguero=0x7f020019;
        public static final int cavernback=0x7f02001a;
        public static final int cavernlayer1=0x7f02001b;
        public static final int consoleback=0x7f02001c;
        public static final int deny=0x7f02001d;
        public static final int explotion1=0x7f02001e;
        public static final int explotion10=0x7f02001f;
        public static final int explotion2=0x7f020020;
        public static final int explotion3=0x7f020021;
        public static final int explotion4=0x7f020022;
        public static final int explotion5=0x7f020023;
        public static final int explotion6=0x7f020024;
        public static final int explotion7=0x7f020025;
        public static final int explotion8=0x7f020026;
        public static final int explotion9=0x7f020027;
        public static final int greenlaserblast=0x7f020028;
        public static final int gun=0x7f020029;
        public static final int helicopter=0x7f02002a;
        public static final int help=0x7f02002b;
        public static final int help1=0x7f02002c;
        public static final int help2=0x7f02002d;
        public static final int helth=0x7f02002e;
        public static final int ic_launcher=0x7f02002f;
        public static final int jeep=0x7f020030;
        public static final int jet=0x7f020031;
        public static final int jet2=0x7f020032;
        public static final int jet3=0x7f020033;
        public static final int layer1=0x7f020034;
        public static final int level3layer1=0x7f020035;
        public static final int menu=0x7f020036;
        public static final int mine=0x7f020037;
        public static final int missile=0x7f020038;
        public static final int missilebonus=0x7f020039;
        public static final int missileicon=0x7f02003a;
        public static final int newgame=0x7f02003b;
        public static final int oil=0x7f02003c;
        public static final int options=0x7f02003d;
        public static final int panel=0x7f02003e;
        public static final int pause=0x7f02003f;
        public static final int photon=0x7f020040;
        public static final int pilar=0x7f020041;
        public static final int prob0000=0x7f020042;
        public static final int prob0001=0x7f020043;
        public static final int prob0002=0x7f020044;
        public static final int quit=0x7f020045;
        public static final int redar0000=0x7f020046;
        public static final int redar0001=0x7f020047;
        public static final int redar0002=0x7f020048;
        public static final int redar0003=0x7f020049;
        public static final int resume=0x7f02004a;
        public static final int rock=0x7f02004b;
        public static final int scoreback=0x7f02004c;
        public static final int shildbonus=0x7f02004d;
        public static final int shiled=0x7f02004e;
        public static final int ship1=0x7f02004f;
        public static final int ship2=0x7f020050;
        public static final int ship3=0x7f020051;
        public static final int ship4=0x7f020052;
        public static final int shoot=0x7f020053;
        public static final int sky=0x7f020054;
        public static final int smoke1=0x7f020055;
        public static final int smoke2=0x7f020056;
        public static final int smoke3=0x7f020057;
        public static final int smoke4=0x7f020058;
        public static final int smoke5=0x7f020059;
        public static final int smoke6=0x7f02005a;
        public static final int spider0000=0x7f02005b;
        public static final int spider0001=0x7f02005c;
        public static final int spider0002=0x7f02005d;
        public static final int spider0003=0x7f02005e;
        public static final int spider0004=0x7f02005f;
        public static final int spider0005=0x7f020060;
        public static final int spider0006=0x7f020061;
        public static final int spider0007=0x7f020062;
        public static final int spider0008=0x7f020063;
        public static final int startover=0x7f020064;
        public static final int tank=0x7f020065;
        public static final int target=0x7f020066;
        public static final int zeppelin=0x7f020067;
    }
    public static final class layout {
        public static final int progresbar=0x7f030000;
    }
    public static final class raw {
        public static final int beeping=0x7f040000;
        public static final int cannon=0x7f040001;
        public static final int explotion1=0x7f040002;
        public static final int mgun=0x7f040003;
        public static final int music1=0x7f040004;
        public static final int music2=0x7f040005;
        public static final int music3=0x7f040006;
        public static final int musictrac1=0x7f040007;
        public static final int photon=0x7f040008;
        public static final int pickitem=0x7f040009;
        public static final int ricochet=0x7f04000a;
        public static final int rocketlaunched=0x7f04000b;
        public static final int sound=0x7f04000c;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
