/*
 * A language module reports its numeric ID and hyphenates, in place, the process data it is given.
 */
package com.elsavo.hyphenation.langs;

import com.elsavo.hyphenation.HyphenationProcessData;

public interface HyphenationLanguage {
    public long getLanguageID();
    public void execute(HyphenationProcessData processData);
}
