package com.elsavo.hyphenation.utils;

import com.elsavo.hyphenation.HyphenationLanguageNames;
import com.elsavo.hyphenation.HyphenationProcessData;

/**
 * <P>Util class with functions for char sequence processing.</P>
 */
public class CharUtils implements HyphenationLanguageNames {

    /**
     * Checks the passed character ch and returns whenever it is digit in the range [0-9] , or no.
     *
     * @param ch the character to be checked.
     * @return checked character is it in allowed digits range or no.
     */
    public static boolean isDigit(char ch) {
        // Only ASCII '0' to '9' are accepted; Character.isDigit would also accept other Unicode
        // digits.
        if (('0' != ch && '1' != ch && '2' != ch && '3' != ch && '4' != ch && '5' != ch && '6' != ch && '7' != ch && '8' != ch && '9' != ch)) {
            return false;
        }
        return true;
    }

    /**
     * <P>Take the character and check it in the hyphen ranking digit
     * sequence.</P>
     *
     * @param ch - the character for checking.
     * @return yes or no.
     */
    public static boolean isHyphenArrayChar(char ch) {
        boolean ret = false;
        if (isDigit(ch)) {
            ret = true;
        } else if ('-' == ch || '=' == ch) {
            ret = true;
        } else {
            ret = false;
        }
        return ret;
    }

    /**
     * <P>Match the prefix or suffix from the built in database to the sub-word
     * or part of the word.</P>
     *
     * @param hd - the IN/OUT interface.
     * @param start - the begin position of the source word where to
     * compare the beginning of the prefix.
     * @param forward - whether to compare forwards or backwards.
     * @param hwords - the possible hyphen and they boundaries according to a
     * sequence of alfanumeric characters.
     * @param result - the result with prefixes from the pool.
     * @param hint - the needed hint for the nearest hyphenation point.
     * @return the length portion of the iterator - i.e. how deep we have to
     * press into string.
     * @see HyphenationProcessData
     */
    public static int matchPieceInHiphenPiecesList(HyphenationProcessData hd, int start, boolean forward, StringBuffer hwords, StringBuffer result, StringBuffer hint) {

        // Number of matched word characters.
        int movement = 0;

        // Initialize the 'literal' boundaries of prefix hwords list.
        int iHWordsPos = 0;

        // Initialize the begin iterator boundaries.
        int iWordPos = start;

        int step;
        if (forward) {
            step = 1;
        } else {
            step = -1;
        }

        // Run the positions and compare the conditions.
        while (iHWordsPos < hwords.length() && ':' != hwords.charAt(iHWordsPos)) {

            // Entries end with ';' and the list ends with ':' or its end. Letters must equal the
            // word at successive positions inside the effective range. Digits, '-' and '=' are
            // taken at any position, consume no word character and set hint. Entry "ab-;" against
            // a word starting "abc", from 0 forward, gives movement 2, result "ab-" and hint
            // "yes".
            while ((iWordPos >= hd.getEffectiveStart() && iWordPos <= hd.getEffectiveEnd() && (isHyphenArrayChar(hwords.charAt(iHWordsPos)) || hwords.charAt(iHWordsPos) == hd.getSourceWord().charAt(iWordPos)) || isHyphenArrayChar(hwords.charAt(iHWordsPos))) && ';' != hwords.charAt(iHWordsPos)) {

                // Check for hyphen or numerical values.
                if (isHyphenArrayChar(hwords.charAt(iHWordsPos))) {
                    hint.append("yes");
                } else {
                    iWordPos += step;
                    movement += step;
                }
                // Add the character to the list with annotation hyphenation
                result.append(hwords.charAt(iHWordsPos));
                iHWordsPos++;
            }

            // Reaching ';' means every character of the entry matched. Each entry, including the
            // last, must end with ';', because these checks read the character after it.
            if (';' == hwords.charAt(iHWordsPos) || (isHyphenArrayChar(hwords.charAt(iHWordsPos)) && ';' == hwords.charAt(iHWordsPos + 1))) {

                if ('-' == hwords.charAt(iHWordsPos) || isHyphenArrayChar(hwords.charAt(iHWordsPos))) {
                    hint = new StringBuffer("yes");
                }
                break;
            }

            // No match - skip to the next entry.
            for (; iHWordsPos < hwords.length() && ';' != hwords.charAt(iHWordsPos); iHWordsPos++) {
                ;
            }

            // A failed entry leaves nothing behind: hint, result and movement are reset before the
            // next one.
            hint.delete(0, hint.length());
            iWordPos = start;
            movement = 0;

            result.delete(0, result.length());

            iHWordsPos++; // Skip the ';' separator.
        }
        // This is the signed count of matched letters, negative when matching backwards, and 0
        // when no entry matched.
        return movement;
    }
}
