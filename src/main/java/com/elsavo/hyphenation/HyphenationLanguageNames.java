/*
 * Shared constants: language IDs paired with the class names the factory loads, result codes, and
 * the one-character marks that language rules write into hyphen-position buffers.
 */
package com.elsavo.hyphenation;

public interface HyphenationLanguageNames {
    /**
     * BASE_LANGID has no case in the factory's ID switch, so requesting it by ID yields the
     * American English module.
     */
    public static final int        BASE_LANGID        = -1;
    public static final String    BASE_MODULE        = "com.elsavo.hyphenation.langs.HyphenationLanguageBase";
    public static final int        AMERICAN_ENGLISH_LANGID        = 1;
    public static final String    AMERICAN_ENGLISH_MODULE        = "com.elsavo.hyphenation.langs.HyphenationLanguageAmericanEnglish";
    public static final int        NORWEGIAN_LANGID        = 2;
    public static final String    NORWEGIAN_MODULE        = "com.elsavo.hyphenation.langs.HyphenationLanguageNorwegian";
    
    public static final char HARDHYPHENCHAR_COMMON = '-';
    public static final char HARDHYPHENCHAR_INDONESIAN = '/';
    public static final char HARDHYPHENCHAR_IRISH = '\\';

    /**
     * HYGOOD is the code HyphenationWordProcessorImpl puts into the process data before a language
     * runs.
     */
    public static final int    HYGOOD = 0;// Word is fine 
    public static final int HYFAIL = -1;// Exit in the middle of processing, since word was not correct
   
    public static final short INTERNAL_ERROR = -1;
    public static final short BAD_CHARACTER = -2;
    

    /**
     * Weights are digit characters planted into the hyphen-position buffer; WEYGHT_TWO and
     * WEYGHT_BEFEDWT share the value '2'.
     */
    public static final char     WEYGHT_HARDHYPHEN = 'h';
    public static final char     WEYGHT_ONE = '1';
    public static final char     WEYGHT_TWO = '2';
    public static final char     WEYGHT_PREWT = '9';
    public static final char     WEYGHT_SUFWT = '6';
    public static final char     WEYGHT_B1CHWT = '4';
    public static final char     WEYGHT_BLCHWT = '3';
    public static final char     WEYGHT_INFXWT = '5';
    public static final char     WEYGHT_BEFEDWT = '2';

    /**
     * HYA_SUPPRESS is planted to cancel a slot; the American English rules test a slot for
     * HYA_PACK to decide where to plant it.
     */
    public static final char     HYA_SUPPRESS = 'n';
    public static final char     HYA_PACK = '.';



}
