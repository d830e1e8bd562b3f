/*
 * Caller-facing hyphenation API: select a language by ID, hyphenate words, then release the loaded
 * languages.
 */
package com.elsavo.hyphenation;

public interface HyphenationWordProcessor {
     public void selectLanguage(int languageIndex);
     public void hyphen(HyphenationData hyphenationData);
     public void freeResource();
}
