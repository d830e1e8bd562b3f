/*
 * Drives HyphenationWordProcessorImpl end to end: each case selects a language by id, fills a
 * fresh HyphenationDataImpl with a source word, runs hyphen, and compares the position mask and
 * result code. The mask has one character per letter, '.' for no break and a digit or 'h' at a
 * break, and the code counts the breaks. Later cases read the processor's fields directly to check
 * that loaded languages are cached, reused and freed.
 */
package com.elsavo.hyphenation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elsavo.hyphenation.langs.HyphenationLanguage;
import com.elsavo.hyphenation.utils.ProtoStringStore;

import org.junit.Test;

public class HyphenationWordProcessorImplTest implements HyphenationLanguageNames {

    private HyphenationWordProcessorImpl processor = new HyphenationWordProcessorImpl();

    /**
     * The word doubles as the assertion message so a failure names it, and a new data object per
     * call keeps results from leaking between words.
     */
    private void assertHyphen(String word, String hyphenPosition, int count) {
        HyphenationData hd = new HyphenationDataImpl();
        hd.setSourceWord(word);
        processor.hyphen(hd);
        assertEquals(word, hyphenPosition, hd.getHyphenPosition());
        assertEquals(word, count, hd.getCheckingResultCode());
    }

    @Test
    public void hyphenatesAmericanEnglish() {
        processor.selectLanguage(AMERICAN_ENGLISH_LANGID);
        assertHyphen("anything", "....6...", 1);
        assertHyphen("Jacket", "...6..", 1);
        assertHyphen("cat", "...", 0);
    }

    @Test
    public void americanEnglishDictionaryRules() {
        processor.selectLanguage(AMERICAN_ENGLISH_LANGID);
        assertHyphen("table", ".9...", 1);           // exc_t_a
        assertHyphen("overload", "...9....", 1);     // pref2_over_l
        assertHyphen("rewind", ".5....", 1);         // pref2_re_w does not match: fallback
        assertHyphen("rebuild", ".4.....", 1);       // pref2 re, no entry for b
        assertHyphen("prefix", "..9...", 1);         // pref1_p_r
        assertHyphen("running", "..6....", 1);       // suff2_ing_n
        assertHyphen("nation", ".6....", 1);         // suff1_n_o
        // Here "ed" after "jump" yields no break, while "walked" below gets one.
        assertHyphen("jumped", "......", 0);         // suffne
        assertHyphen("walked", "...2..", 1);         // ed
        assertHyphen("well-known", "....h.....", 1);
    }

    @Test
    public void americanEnglishEdgeWords() {
        processor.selectLanguage(AMERICAN_ENGLISH_LANGID);
        assertHyphen("able", "....", 0);
        assertHyphen("over", "....", 0);
        // A digit yields an empty mask and BAD_CHARACTER instead of a partial result.
        assertHyphen("barn1", "", BAD_CHARACTER);

        // A whitespace-only word leaves the mask null with code 0, unlike the empty mask of a bad
        // character.
        HyphenationData hd = new HyphenationDataImpl();
        hd.setSourceWord("  ");
        processor.hyphen(hd);
        assertNull(hd.getHyphenPosition());
        assertEquals(0, hd.getCheckingResultCode());
    }

    @Test
    public void storeReadsTheBundleOnce() {
        ProtoStringStore store = new ProtoStringStore("languages.AmericanEnglish");
        // The first call reports false while the bundle is read, and the second reports true.
        assertFalse(store.checkInitialization());
        assertTrue(store.checkInitialization());
    }

    @Test
    public void hyphenatesNorwegian() {
        processor.selectLanguage(NORWEGIAN_LANGID);
        // A compound with no hyphen gets no break; only the written hyphen below is marked 'h'.
        assertHyphen("fotball", ".......", 0);
        assertHyphen("fot-ball", "...h....", 1);
        assertHyphen("barn1", "", BAD_CHARACTER);
    }

    @Test
    public void keepsAndFreesLoadedLanguages() {
        processor.selectLanguage(AMERICAN_ENGLISH_LANGID);
        HyphenationLanguage english = processor.langSelectedLanguage;
        processor.selectLanguage(NORWEGIAN_LANGID);
        // Switching back must reuse the cached instance, leaving exactly two loaded.
        processor.selectLanguage(AMERICAN_ENGLISH_LANGID);
        assertSame(english, processor.langSelectedLanguage);
        assertEquals(2, processor.vLoadedLangs.size());

        processor.freeResource();
        assertEquals(0, processor.vLoadedLangs.size());
        // After the cache is emptied, hyphen must still work for the selected language.
        assertHyphen("table", ".9...", 1);
    }
}
