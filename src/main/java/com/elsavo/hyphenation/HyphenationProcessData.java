/*
 * Working state for one hyphenation run, handed to a language's execute: the lowercased word, the
 * buffer of hyphen marks it fills, the result code, and an effective start and end.
 */
package com.elsavo.hyphenation;

public interface HyphenationProcessData {
    
    public void setSourceWord(StringBuffer sourceWord);
    public StringBuffer  getSourceWord();

    public void setCheckingResultCode(short checkingResultCode);
    public short getCheckingResultCode();

    public void setHyphenPosition(StringBuffer hyphenPosition);
    public StringBuffer getHyphenPosition();

    public int    getEffectiveStart();
    public int    getEffectiveEnd();
  
}
