/*
 * Maps each menu option to its id as a decimal string literal, which the feature config classes
 * pass to BaseConfig.isConfigEnabled. The methods hold no state and can be called in any order;
 * each returns the same constant on every call. The two alias methods forward to configId349 and
 * configId350, so changing either of those methods changes its alias as well. The methods are not
 * sorted by number, so look an id up by its method name. One id is negative and keeps its leading
 * minus sign inside the string.
 */
package com.yb.ballworld.config;

/**
 * 存放所有功能的配置id
 */
public class ConfigId {

    /**
     * Returns whatever configId349 returns, currently "349". Callers using the alias therefore
     * follow any change made to configId349 without being edited themselves.
     */
    public static String configIdAlias349() {
        return ConfigId.configId349();
    }

    /**
     * Returns whatever configId350 returns, currently "350". Editing configId350 changes this
     * alias as well, so check callers of both before renumbering.
     */
    public static String configIdAlias350() {
        return ConfigId.configId350();
    }


    /**
     * 选项id：285
     */
    public static String configId285() {
        return "285";
    }

    /**
     * 选项id：337
     */
    public static String configId337() {
        return "337";
    }

    /**
     * 选项id：8
     */
    public static String configId8() {
        return "8";
    }

    /**
     * 选项id：15
     */
    public static String configId15() {
        return "15";
    }

    /**
     * 选项id：330
     */
    public static String configId330() {
        return "330";
    }

    /**
     * 选项id：273
     */
    public static String configId273() {
        return "273";
    }

    /**
     * 选项id：71
     */
    public static String configId71() {
        return "71";
    }

    /**
     * 选项id：332
     */
    public static String configId332() {
        return "332";
    }

    /**
     * 选项id：277
     */
    public static String configId277() {
        return "277";
    }

    /**
     * 选项id：19
     */
    public static String configId19() {
        return "19";
    }

    /**
     * 选项id：333
     */
    public static String configId333() {
        return "333";
    }

    /**
     * 选项id：276
     */
    public static String configId276() {
        return "276";
    }

    /**
     * 选项id：13
     */
    public static String configId13() {
        return "13";
    }

    /**
     * 选项id：335
     */
    public static String configId335() {
        return "335";
    }

    /**
     * 选项id：274
     */
    public static String configId274() {
        return "274";
    }

    /**
     * 选项id：17
     */
    public static String configId17() {
        return "17";
    }

    /**
     * 选项id：328
     */
    public static String configId328() {
        return "328";
    }

    /**
     * 选项id：275
     */
    public static String configId275() {
        return "275";
    }

    /**
     * 选项id：11
     */
    public static String configId11() {
        return "11";
    }

    /**
     * 选项id：334
     */
    public static String configId334() {
        return "334";
    }

    /**
     * 选项id：4
     */
    public static String configId4() {
        // MaterialConfig.isMaterialConfigEnabled passes this value to BaseConfig.isConfigEnabled.
        // Changing the string changes which switch the material check reads.
        return "4";
    }

    /**
     * 选项id：16
     */
    public static String configId16() {
        return "16";
    }

    /**
     * 选项id：338
     */
    public static String configId338() {
        return "338";
    }

    /**
     * 选项id：229
     */
    public static String configId229() {
        return "229";
    }

    /**
     * 选项id：18
     */
    public static String configId18() {
        return "18";
    }

    /**
     * 选项id：295
     */
    public static String configId295() {
        return "295";
    }

    /**
     * 选项id：73
     */
    public static String configId73() {
        return "73";
    }

    /**
     * 选项id：363
     */
    public static String configId363() {
        // AnchorDetailConfig.isAnchorDetailOption363Enabled looks this id up through BaseConfig,
        // so the string must match the key MenuConfigHelper stores.
        return "363";
    }

    /**
     * 选项id：307
     */
    public static String configId307() {
        return "307";
    }

    /**
     * 选项id：68
     */
    public static String configId68() {
        return "68";
    }

    /**
     * 选项id：3
     */
    public static String configId3() {
        return "3";
    }

    /**
     * 选项id：298
     */
    public static String configId298() {
        return "298";
    }

    /**
     * 选项id：30
     */
    public static String configId30() {
        return "30";
    }

    /**
     * 选项id：49
     */
    public static String configId49() {
        return "49";
    }

    /**
     * 选项id：303
     */
    public static String configId303() {
        return "303";
    }

    /**
     * 选项id：31
     */
    public static String configId31() {
        return "31";
    }

    /**
     * 选项id：60
     */
    public static String configId60() {
        return "60";
    }

    /**
     * 选项id：305
     */
    public static String configId305() {
        return "305";
    }

    /**
     * 选项id：29
     */
    public static String configId29() {
        return "29";
    }

    /**
     * 选项id：59
     */
    public static String configId59() {
        return "59";
    }

    /**
     * 选项id：299
     */
    public static String configId299() {
        return "299";
    }

    /**
     * 选项id：67
     */
    public static String configId67() {
        return "67";
    }

    /**
     * 选项id：48
     */
    public static String configId48() {
        return "48";
    }

    /**
     * 选项id：302
     */
    public static String configId302() {
        return "302";
    }

    /**
     * 选项id：351
     */
    public static String configId351() {
        return "351";
    }

    /**
     * 选项id：58
     */
    public static String configId58() {
        return "58";
    }

    /**
     * 选项id：297
     */
    public static String configId297() {
        return "297";
    }

    /**
     * 选项id：348
     */
    public static String configId348() {
        return "348";
    }

    /**
     * 选项id：55
     */
    public static String configId55() {
        return "55";
    }

    /**
     * 选项id：301
     */
    public static String configId301() {
        return "301";
    }

    /**
     * 选项id：353
     */
    public static String configId353() {
        return "353";
    }

    /**
     * 选项id：56
     */
    public static String configId56() {
        return "56";
    }

    /**
     * 选项id：306
     */
    public static String configId306() {
        return "306";
    }

    /**
     * 选项id：5
     */
    public static String configId5() {
        return "5";
    }

    /**
     * 选项id：51
     */
    public static String configId51() {
        return "51";
    }

    /**
     * 选项id：300
     */
    public static String configId300() {
        return "300";
    }

    /**
     * 选项id：66
     */
    public static String configId66() {
        return "66";
    }

    /**
     * 选项id：78
     */
    public static String configId78() {
        return "78";
    }

    /**
     * 选项id：6
     */
    public static String configId6() {
        return "6";
    }

    /**
     * 选项id：63
     */
    public static String configId63() {
        return "63";
    }

    /**
     * 选项id：52
     */
    public static String configId52() {
        return "52";
    }

    /**
     * 选项id：256
     */
    public static String configId256() {
        return "256";
    }

    /**
     * 选项id：62
     */
    public static String configId62() {
        return "62";
    }

    /**
     * 选项id：76
     */
    public static String configId76() {
        return "76";
    }

    /**
     * 选项id：260
     */
    public static String configId260() {
        return "260";
    }

    /**
     * 选项id：65
     */
    public static String configId65() {
        return "65";
    }

    /**
     * 选项id：53
     */
    public static String configId53() {
        return "53";
    }

    /**
     * 选项id：259
     */
    public static String configId259() {
        return "259";
    }

    /**
     * 选项id：64
     */
    public static String configId64() {
        return "64";
    }

    /**
     * 选项id：54
     */
    public static String configId54() {
        return "54";
    }

    /**
     * 选项id：257
     */
    public static String configId257() {
        return "257";
    }

    /**
     * 选项id：-11800003
     */
    public static String configIdNeg11800003() {
        // The minus sign is part of the returned text. A caller therefore gets "-11800003"
        // exactly, not a positive number or a parsed int.
        return "-11800003";
    }

    /**
     * 选项id：79
     */
    public static String configId79() {
        return "79";
    }

    /**
     * 选项id：258
     */
    public static String configId258() {
        return "258";
    }

    /**
     * 选项id：57
     */
    public static String configId57() {
        return "57";
    }

    /**
     * 选项id：262
     */
    public static String configId262() {
        return "262";
    }

    /**
     * 选项id：2
     */
    public static String configId2() {
        // AnchorConfig.isAnchorOption2Enabled reads this id, so a change here changes which switch
        // that anchor check reports.
        return "2";
    }

    /**
     * 选项id：77
     */
    public static String configId77() {
        return "77";
    }

    /**
     * 选项id：263
     */
    public static String configId263() {
        return "263";
    }

    /**
     * 选项id：290
     */
    public static String configId290() {
        // Read by AnchorConfig.isAnchorOption290Enabled through BaseConfig.isConfigEnabled.
        return "290";
    }

    /**
     * 选项id：236
     */
    public static String configId236() {
        return "236";
    }

    /**
     * 选项id：245
     */
    public static String configId245() {
        return "245";
    }

    /**
     * 选项id：41
     */
    public static String configId41() {
        // Read by AnchorConfig.isAnchorOption41Enabled through BaseConfig.isConfigEnabled.
        return "41";
    }

    /**
     * 选项id：365
     */
    public static String configId365() {
        return "365";
    }

    /**
     * 选项id：246
     */
    public static String configId246() {
        return "246";
    }

    /**
     * 选项id：38
     */
    public static String configId38() {
        // Read by AnchorConfig.isAnchorOption38Enabled through BaseConfig.isConfigEnabled.
        return "38";
    }

    /**
     * 选项id：50
     */
    public static String configId50() {
        return "50";
    }

    /**
     * 选项id：238
     */
    public static String configId238() {
        // AnchorDetailConfig.isAnchorDetailOption238Enabled passes this value to
        // BaseConfig.isConfigEnabled.
        return "238";
    }

    /**
     * 选项id：350
     */
    public static String configId350() {
        // configIdAlias350 returns this same value, so both methods change together.
        return "350";
    }

    /**
     * 选项id：247
     */
    public static String configId247() {
        return "247";
    }

    /**
     * 选项id：39
     */
    public static String configId39() {
        // Read by AnchorConfig.isAnchorOption39Enabled through BaseConfig.isConfigEnabled.
        return "39";
    }

    /**
     * 选项id：349
     */
    public static String configId349() {
        // configIdAlias349 returns this same value, so both methods change together.
        return "349";
    }

    /**
     * 选项id：318
     */
    public static String configId318() {
        return "318";
    }

    /**
     * 选项id：37
     */
    public static String configId37() {
        // Read by AnchorConfig.isAnchorOption37Enabled through BaseConfig.isConfigEnabled.
        return "37";
    }

    /**
     * 选项id：293
     */
    public static String configId293() {
        // AnchorDetailConfig.isAnchorDetailOption293Enabled passes this value to
        // BaseConfig.isConfigEnabled.
        return "293";
    }

    /**
     * 选项id：326
     */
    public static String configId326() {
        return "326";
    }

    /**
     * 选项id：36
     */
    public static String configId36() {
        // Read by AnchorConfig.isAnchorOption36Enabled through BaseConfig.isConfigEnabled.
        return "36";
    }

    /**
     * 选项id：294
     */
    public static String configId294() {
        // AnchorDetailConfig.isAnchorDetailOption294Enabled passes this value to
        // BaseConfig.isConfigEnabled.
        return "294";
    }

    /**
     * 选项id：320
     */
    public static String configId320() {
        return "320";
    }

    /**
     * 选项id：46
     */
    public static String configId46() {
        // AnchorSortConfig.isSortOption46Enabled reads this id, so it decides that sort switch.
        return "46";
    }

    /**
     * 选项id：1
     */
    public static String configId1() {
        return "1";
    }

    /**
     * 选项id：323
     */
    public static String configId323() {
        return "323";
    }

    /**
     * 选项id：44
     */
    public static String configId44() {
        // AnchorSortConfig.isSortOption44Enabled reads this id, so it decides that sort switch.
        return "44";
    }

    /**
     * 选项id：279
     */
    public static String configId279() {
        return "279";
    }

    /**
     * 选项id：324
     */
    public static String configId324() {
        return "324";
    }

    /**
     * 选项id：43
     */
    public static String configId43() {
        // AnchorSortConfig.isSortOption43Enabled reads this id, so it decides that sort switch.
        return "43";
    }

    /**
     * 选项id：283
     */
    public static String configId283() {
        return "283";
    }

    /**
     * 选项id：321
     */
    public static String configId321() {
        return "321";
    }

    /**
     * 选项id：45
     */
    public static String configId45() {
        // AnchorSortConfig.isSortOption45Enabled reads this id, so it decides that sort switch.
        return "45";
    }

    /**
     * 选项id：282
     */
    public static String configId282() {
        return "282";
    }

    /**
     * 选项id：322
     */
    public static String configId322() {
        return "322";
    }

    /**
     * 选项id：40
     */
    public static String configId40() {
        // Read by AnchorConfig.isAnchorOption40Enabled through BaseConfig.isConfigEnabled.
        return "40";
    }

    /**
     * 选项id：280
     */
    public static String configId280() {
        return "280";
    }

    /**
     * 选项id：319
     */
    public static String configId319() {
        return "319";
    }

    /**
     * 选项id：75
     */
    public static String configId75() {
        return "75";
    }

    /**
     * 选项id：281
     */
    public static String configId281() {
        return "281";
    }

    /**
     * 选项id：325
     */
    public static String configId325() {
        return "325";
    }

    /**
     * 选项id：70
     */
    public static String configId70() {
        return "70";
    }

    /**
     * 选项id：7
     */
    public static String configId7() {
        return "7";
    }

    /**
     * 选项id：296
     */
    public static String configId296() {
        return "296";
    }

    /**
     * 选项id：33
     */
    public static String configId33() {
        return "33";
    }

    /**
     * 选项id：265
     */
    public static String configId265() {
        return "265";
    }

    /**
     * 选项id：317
     */
    public static String configId317() {
        return "317";
    }

    /**
     * 选项id：34
     */
    public static String configId34() {
        return "34";
    }

    /**
     * 选项id：269
     */
    public static String configId269() {
        return "269";
    }

    /**
     * 选项id：309
     */
    public static String configId309() {
        return "309";
    }

    /**
     * 选项id：32
     */
    public static String configId32() {
        return "32";
    }

    /**
     * 选项id：252
     */
    public static String configId252() {
        return "252";
    }

    /**
     * 选项id：314
     */
    public static String configId314() {
        return "314";
    }

    /**
     * 选项id：69
     */
    public static String configId69() {
        return "69";
    }

    /**
     * 选项id：315
     */
    public static String configId315() {
        return "315";
    }

    /**
     * 选项id：26
     */
    public static String configId26() {
        return "26";
    }

    /**
     * 选项id：268
     */
    public static String configId268() {
        return "268";
    }

    /**
     * 选项id：310
     */
    public static String configId310() {
        return "310";
    }

    /**
     * 选项id：22
     */
    public static String configId22() {
        return "22";
    }

    /**
     * 选项id：266
     */
    public static String configId266() {
        return "266";
    }

    /**
     * 选项id：313
     */
    public static String configId313() {
        return "313";
    }

    /**
     * 选项id：28
     */
    public static String configId28() {
        return "28";
    }

    /**
     * 选项id：267
     */
    public static String configId267() {
        return "267";
    }

    /**
     * 选项id：308
     */
    public static String configId308() {
        return "308";
    }

    /**
     * 选项id：23
     */
    public static String configId23() {
        return "23";
    }

    /**
     * 选项id：327
     */
    public static String configId327() {
        return "327";
    }

    /**
     * 选项id：312
     */
    public static String configId312() {
        return "312";
    }

    /**
     * 选项id：20
     */
    public static String configId20() {
        return "20";
    }

    /**
     * 选项id：339
     */
    public static String configId339() {
        return "339";
    }

    /**
     * 选项id：316
     */
    public static String configId316() {
        return "316";
    }

    /**
     * 选项id：27
     */
    public static String configId27() {
        return "27";
    }

    /**
     * 选项id：329
     */
    public static String configId329() {
        return "329";
    }

    /**
     * 选项id：311
     */
    public static String configId311() {
        return "311";
    }

    /**
     * 选项id：352
     */
    public static String configId352() {
        return "352";
    }

    /**
     * 选项id：336
     */
    public static String configId336() {
        return "336";
    }

    /**
     * 选项id：287
     */
    public static String configId287() {
        return "287";
    }
}
