/*
 * Creates hyphenation language modules, either from a numeric language ID or from a fully
 * qualified class name loaded by reflection. The ID overload maps the ID to a module class name
 * from HyphenationLanguageNames and delegates to the name overload, which instantiates the class
 * through its no-argument constructor.
 */
package com.elsavo.hyphenation;

import com.elsavo.hyphenation.langs.HyphenationLanguage;

public class HyphenationLanguageFactory implements HyphenationLanguageNames {

    private static HyphenationLanguageFactory    instance = null;

   
    /**
     * Lazily creates one shared factory on the first call; the factory itself keeps no other
     * state.
     */
    public final static HyphenationLanguageFactory getInstance() {
        if (instance == null) {
            instance = new HyphenationLanguageFactory();
        }
        
        return instance;
    }
    

    public HyphenationLanguage getHyphenationLanguage(int langID) throws HyphenationLanguageCreationException {
        HyphenationLanguage    result = null;
        
        switch(langID) {
            case AMERICAN_ENGLISH_LANGID: 
                result = getHyphenationLanguage(AMERICAN_ENGLISH_MODULE);
                break;
            case NORWEGIAN_LANGID: 
                result = getHyphenationLanguage(NORWEGIAN_MODULE);
                break;
            // Any other ID, BASE_LANGID included, falls back to the American English module.
            default: 
                result = getHyphenationLanguage(AMERICAN_ENGLISH_MODULE);
        }
        
        return result;
    }

    
    public HyphenationLanguage getHyphenationLanguage(String langName) throws HyphenationLanguageCreationException {
        HyphenationLanguage    result = null;
        
         try {
            // Only the three reflection exceptions are wrapped, keeping just their message; a
            // class that does not implement HyphenationLanguage fails with an unwrapped
            // ClassCastException.
            Class cls = Class.forName (langName);
            result = (HyphenationLanguage) cls.newInstance();
        } catch (InstantiationException ie) {
            throw new HyphenationLanguageCreationException(ie.getMessage());
        } catch (IllegalAccessException iae) {
            throw new HyphenationLanguageCreationException(iae.getMessage());
        } catch (ClassNotFoundException cnfe) {
            throw new HyphenationLanguageCreationException(cnfe.getMessage());
        }
        
        return result;
    }

}
