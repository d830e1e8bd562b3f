/*
 * Declares the caller-facing record for one hyphenation request: the word going in, and the result
 * code and hyphen-position string coming out.
 */
package com.elsavo.hyphenation;

public interface HyphenationData {
    
    public void setSourceWord(String sourceWord);
    public String getSourceWord();

    public void setCheckingResultCode(short checkingResultCode);
    public short getCheckingResultCode();

    public void setHyphenPosition(String hyphenPosition);
    public String getHyphenPosition();
    
}
