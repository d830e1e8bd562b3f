/*
 * Checks that the singleton factory hands back a language module whose id matches the request,
 * whether the module is asked for by numeric id or by class name. It also checks that a class name
 * with no class behind it raises HyphenationLanguageCreationException rather than returning null.
 */
package com.elsavo.hyphenation;

import static org.junit.Assert.assertEquals;

import com.elsavo.hyphenation.langs.HyphenationLanguage;

import org.junit.Test;

public class HyphenationLanguageFactoryTest implements HyphenationLanguageNames {

    @Test
    public void loadsModulesByIdAndByClassName() throws Exception {
        HyphenationLanguageFactory factory = HyphenationLanguageFactory.getInstance();

        assertEquals(AMERICAN_ENGLISH_LANGID, factory.getHyphenationLanguage(AMERICAN_ENGLISH_LANGID).getLanguageID());
        assertEquals(NORWEGIAN_LANGID, factory.getHyphenationLanguage(NORWEGIAN_LANGID).getLanguageID());
        // Id 99 is expected to resolve to the American English module.
        assertEquals(AMERICAN_ENGLISH_LANGID, factory.getHyphenationLanguage(99).getLanguageID());

        HyphenationLanguage lang = factory.getHyphenationLanguage(AMERICAN_ENGLISH_MODULE);
        assertEquals(AMERICAN_ENGLISH_LANGID, lang.getLanguageID());
    }

    @Test(expected = HyphenationLanguageCreationException.class)
    public void unknownClassNameThrows() throws Exception {
        // No return value is checked here, because the test passes only if this call throws.
        HyphenationLanguageFactory.getInstance().getHyphenationLanguage("com.elsavo.hyphenation.langs.NoSuchLanguage");
    }
}
