package com.elsavo.hyphenation.langs;

import com.elsavo.hyphenation.utils.ProtoStringStore;

/**
 * <P>Norwegian implementation for the word hyphenation.</P>
 * <P>The constructor does nothing more, that just provide Language identity.</P>
 *
 */
public class HyphenationLanguageNorwegian extends HyphenationLanguageBase {

    /**
     * <P>Constructor with the language identification number.</P>
     */
    public HyphenationLanguageNorwegian() {
        super();

        // Only the language ID and resource bundle differ; every rule and setting stays as in the
        // base.
        lLanguageID = NORWEGIAN_LANGID;
        stringsStore = new ProtoStringStore("languages.Norwegian");
    }
}
