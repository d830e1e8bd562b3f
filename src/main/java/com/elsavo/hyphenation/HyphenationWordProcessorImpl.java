/*
 * Drives hyphenation for callers: selectLanguage makes a language module current, reusing one
 * cached in vLoadedLangs by language ID or creating it through the factory. hyphen then copies a
 * request's word into fresh process data, runs the current language on it, and copies the marks
 * and result code back, so selectLanguage must run first.
 */
package com.elsavo.hyphenation;

import com.elsavo.hyphenation.langs.HyphenationLanguage;

import java.util.Vector;

public class HyphenationWordProcessorImpl implements HyphenationWordProcessor, HyphenationLanguageNames{

    protected Vector    vLoadedLangs = new Vector();
    protected HyphenationLanguage langSelectedLanguage = null;


    public HyphenationWordProcessorImpl() {
        super();
    }


    public void selectLanguage(int languageIndex)  {
      
         // Reselecting the current language returns at once without searching the cache.
         if (langSelectedLanguage != null && langSelectedLanguage.getLanguageID() ==  languageIndex) {
             return;
         }
         boolean bFound = false;
         for (int ii = 0; ii < vLoadedLangs.size(); ii++) {
             HyphenationLanguage lang = (HyphenationLanguage)vLoadedLangs.elementAt(ii);
             if (lang.getLanguageID() ==  languageIndex) {
                 langSelectedLanguage = lang;
                 bFound = true;
             }
         }
         // The factory throws before any assignment, so on failure the previous language stays
         // current; the cause is rethrown unchecked with only its message.
         try {
             if (!bFound) {
                   langSelectedLanguage = HyphenationLanguageFactory.getInstance().getHyphenationLanguage(languageIndex);
                   vLoadedLangs.addElement(langSelectedLanguage);
             }
         } catch (Exception e) {
             throw new IllegalStateException(e.getMessage());
         }
    }

    /**
     * Clears only the cache; langSelectedLanguage still refers to the last selected module, so
     * hyphen keeps working with it.
     */
    public void freeResource() {
         vLoadedLangs.removeAllElements();
    }
     
     public void hyphen(HyphenationData hyphenationData) {
        // Null or empty words return at once, leaving the request's result fields as they were.
        if (hyphenationData.getSourceWord() == null || hyphenationData.getSourceWord().length() == 0) {
            return;
        }
        
        // The language works on a trimmed, lowercased copy, so the request's own word is not
        // changed.
        HyphenationProcessData hd = new HyphenationProcessDataImpl();
                hd.setSourceWord(new StringBuffer(hyphenationData.getSourceWord().trim().toLowerCase()));
                hd.setCheckingResultCode((short)HYGOOD);
                hd.setHyphenPosition(new StringBuffer());
                

        // Throws NullPointerException if no language has been selected yet.
        langSelectedLanguage.execute(hd);
        
        hyphenationData.setHyphenPosition(new String(hd.getHyphenPosition()));
        hyphenationData.setCheckingResultCode(hd.getCheckingResultCode());
    }
    
    /**
     * Demonstrates the required order: select a language, set a word, hyphenate, then read the
     * marks and the result code.
     */
    public static void main(String[] args) {
        
        HyphenationWordProcessor hyphenationProcessor = new HyphenationWordProcessorImpl();        
        HyphenationData            hd = new HyphenationDataImpl();
        
        hyphenationProcessor.selectLanguage(HyphenationLanguageNames.AMERICAN_ENGLISH_LANGID);
        
        hd.setSourceWord("anything");
        System.out.println("HyphenationWordProcessorImpl hyphen('" + hd.getSourceWord() + "')");
        hyphenationProcessor.hyphen(hd);
        System.out.println("HyphenationWordProcessorImpl inword - " + hd.getSourceWord());
        System.out.println("HyphenationWordProcessorImpl hyphen - " + hd.getHyphenPosition());
        System.out.println("HyphenationWordProcessorImpl hcount - " + hd.getCheckingResultCode());
        
    }


}
