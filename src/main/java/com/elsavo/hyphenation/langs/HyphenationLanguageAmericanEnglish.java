/*
 * Applies American English rules on top of HyphenationLanguageBase, planting weight digits and
 * suppress marks into hyphenPosition while narrowing the effective range between iEffectiveStart
 * and iEffectiveEnd as pieces are claimed. processAllRules runs the stages in a fixed order:
 * special endings and "ed", apostrophes, prefixes, suffixes, a scan over the remaining range, and
 * a final consonant check. Prefix rules move the start forward, suffix rules pull the end back,
 * and splitSuffix is the shared lookup against stringsStore suffix lists. bSuffixFound carries
 * state from the first stage to processSuffixes.
 */
package com.elsavo.hyphenation.langs;

import com.elsavo.hyphenation.utils.CharUtils;
import com.elsavo.hyphenation.utils.PlantUtils;
import com.elsavo.hyphenation.utils.ProtoStringStore;

public class HyphenationLanguageAmericanEnglish extends HyphenationLanguageBase {


    /**
     * Return codes of splitSuffix: FOUND means marks were planted and the end moved, NOT_FOUND
     * means no entry matched, NOT_USED means a match fell before slot 1 and nothing changed.
     */
    protected static int    FOUND = 1;
    protected static int    NOT_FOUND = 0;
    protected static int    NOT_USED = -1;
    
    /**
     * Set when checkNeverEndSuffixes handles an "ed" ending so that processSuffixes skips its
     * rules; cached instances are reused across words, so processAllRules resets it first.
     */
    protected boolean bSuffixFound = false;


    public HyphenationLanguageAmericanEnglish() {
        super();
        lLanguageID = AMERICAN_ENGLISH_LANGID;
        lNoHyphenSize = 3;
        bNoHyphenOnFirstChar = true;
        isNoHyphenAroundApostrophe = true;
        stringsStore = new ProtoStringStore("languages.AmericanEnglish");
        caVowelChars = "aeiouy'".toCharArray();
    }

    /**
     * Rules run only for words longer than getNoHyphenSize() that no whole-word exception claimed;
     * processSuffixes must follow checkNeverEndSuffixes because it reads bSuffixFound.
     */
    protected void processAllRules() {
        bSuffixFound = false;
        if (getNoHyphenSize() < sourceWord.length() && !processWholeWordExceptions()) {
            checkHyphenOnFirstChar();
            checkNeverEndSuffixes();
            processApostrophies();
            checkHyphenOnFirstChar();
            processPrefixes();
            checkHyphenOnFirstChar();
            processSuffixes();
            processScanEachCharacter();
            checkConsonantSyllables();
        }
    }


    /**
     * Handles word endings before the main suffix rules: a match from the "suffne" list suppresses
     * one slot, otherwise an "ed" ending is split off.
     */
    protected void checkNeverEndSuffixes() {
        StringBuffer nesuff = new StringBuffer(); 
        StringBuffer proto = new StringBuffer(); 
        StringBuffer hint = new StringBuffer(); 

        int movement = 0;
            
        if (iEffectiveStart >= iEffectiveEnd) {
            return;
        }
    
        stringsStore.getCustomValue("suffne",nesuff);
        if ((nesuff != null) && (nesuff.length() > 0)) {
            // Matching starts at the last index of the whole word, not at iEffectiveEnd; with a
            // word of length 8 and a movement of -3, HYA_SUPPRESS lands in slot 4.
            movement = CharUtils.matchPieceInHiphenPiecesList(this, sourceWord.length() - 1,false,nesuff,proto,hint);
            if (movement!=0)
                PlantUtils.plantOneChar(this, sourceWord.length() - 1 + movement, HYA_SUPPRESS);
        }
            
        // Check for "ed" in endings        
        if (movement == 0)
        {
            if (sourceWord.substring(sourceWord.length() - 2, sourceWord.length()).equals("ed")) {
                movement = splitSuffix("ed");
                // If the "ed" list gives no usable entry, the two letters are cut by hand; for
                // "jumped" with iEffectiveEnd at 5, WEYGHT_BEFEDWT goes to slot 3 and the end
                // becomes 3.
                if (movement != FOUND) {
                    PlantUtils.plantOneChar(this, iEffectiveEnd-2, WEYGHT_BEFEDWT);
                    iEffectiveEnd -= 2;
                    removeConsonantFromEnd();
                }
                // Set whether or not the list matched, so processSuffixes does nothing after an
                // "ed" ending.
                bSuffixFound = true;
            }
        }
    }

    /**
     * Claims a leading prefix and moves iEffectiveStart past it; the "re", "in" and "un" fallbacks
     * run only when the stringsStore list is non-empty but unmatched, and the base rule runs only
     * if movement is still 0.
     */
    protected void processPrefixes() {
        StringBuffer    prefixes = new StringBuffer();
        StringBuffer    proto = new StringBuffer();
        StringBuffer    hint = new StringBuffer();
        int    movement = 0;
        int        offset = 0;
    
        if (iEffectiveStart >= iEffectiveEnd) {
            return;
        }
        offset = stringsStore.getLangPrefixes(sourceWord,prefixes);
        if ((prefixes != null) && (prefixes.length() > 0)) {
            // The match position is floored at 2 whatever offset getLangPrefixes returned.
            if (offset < 2)
                offset = 2;
            movement = CharUtils.matchPieceInHiphenPiecesList(this, offset,true,prefixes,proto,hint);
            if (movement != 0) {
                PlantUtils.plantWeightOfHyphen(this, offset,true,proto, WEYGHT_PREWT);
            } else {
                if ((sourceWord.charAt(0) == 'r') && (sourceWord.charAt(1) == 'e')) {
                    if (iEffectiveEnd >= 1) {
                        PlantUtils.plantOneChar(this, 1, WEYGHT_INFXWT);
                        // Offset 0 with movement 2 advances the start by two, e.g. from 0 to 2 for
                        // "rewrite", so later rules begin at 'w'.
                        offset = 0;
                        movement = 2;
                    }
                } else {
                    if ((sourceWord.charAt(0) == 'i') && (sourceWord.charAt(1) == 'n')) {
                        if (iEffectiveEnd >= 1) {
                            PlantUtils.plantOneChar(this, 1, WEYGHT_SUFWT);
                            offset = 0;
                            movement = 2;
                        }
                    } else {
                        if ((sourceWord.charAt(0) == 'u') && (sourceWord.charAt(1) == 'n')) {
                            if (iEffectiveEnd >= 1) {
                                PlantUtils.plantOneChar(this, 1, WEYGHT_SUFWT);
                                offset = 0;
                                movement = 2;
                            }
                        }
                    }
                }
            }
        }
            
        if (movement == 0) {
            super.processPrefixes();
        }
        if (movement != 0) {
            // A list match advances by movement plus the floored offset; offset 2 with movement 1
            // moves the start by 3.
            iEffectiveStart += movement + offset;
        }
    }

    /**
     * Tries endings in the fixed order s/es, er, e, ly, y, ing, ness, then the base rule; each
     * rule runs only while found is NOT_FOUND, so the first FOUND or NOT_USED stops the rest.
     * iEffectiveEnd is the index of the last character still in play, as charAt(iEffectiveEnd)
     * shows.
     */
    protected void processSuffixes() {
        int found = NOT_FOUND;
        int pos = 0;
        int tend;
        char thischar;
        
        if (bSuffixFound) {
            return;
        }
            
        // Only a single trailing s counts; a word ending in "ss" skips this block.
        if ((iEffectiveEnd > 1) && (sourceWord.charAt(iEffectiveEnd) == 's'  &&  sourceWord.charAt(iEffectiveEnd - 1) != 's')) {
            if (sourceWord.substring(iEffectiveEnd - 1, iEffectiveEnd + 1).equals("es")) {
                found=splitSuffix("es");
            }
            // A NOT_USED result from "es" skips the "s" attempt and every later rule.
            if (found == NOT_FOUND) {
                found = splitSuffix("s");
                if (found == FOUND) {
                    // Returns early because splitSuffix already ran removeConsonantFromEnd.
                    return;
                }
                if (found == NOT_FOUND) {
                    // The s is dropped but found stays NOT_FOUND, so for "walkers" the next rule
                    // sees "er" at the new end.
                    PlantUtils.plantOneChar(this, iEffectiveEnd - 2, HYA_SUPPRESS);
                    iEffectiveEnd--;
                }
            }
        }
            
        if ((found == NOT_FOUND) && (iEffectiveEnd > 1) &&
            sourceWord.substring(iEffectiveEnd - 1, iEffectiveEnd + 1).equals("er")) {
            found = splitSuffix("er");
            // For "walker" with iEffectiveEnd at 5, WEYGHT_ONE goes to slot 3, suppress to slot 2,
            // and the end becomes 3.
            if ((found == NOT_FOUND) && (iEffectiveEnd >= 4)) {
                if (iEffectiveStart < iEffectiveEnd - 1) {
                    PlantUtils.plantOneChar(this, iEffectiveEnd - 2, WEYGHT_ONE);
                    PlantUtils.plantOneChar(this, iEffectiveEnd - 3, HYA_SUPPRESS);
                    found = FOUND;
                    iEffectiveEnd -= 2;
                }
            }
        }
            
        if ((found == NOT_FOUND) && (iEffectiveEnd > 1) && (sourceWord.charAt(iEffectiveEnd) == 'e')) {
            found = splitSuffix("e");
            // The e is dropped but found stays NOT_USED, so no later rule runs.
            if (found == NOT_USED) {
                iEffectiveEnd--;
            } 
        }
        
        if ((found == NOT_FOUND) && (iEffectiveEnd > 1) &&
            sourceWord.substring(iEffectiveEnd - 1, iEffectiveEnd + 1).equals("ly")) {
            found=splitSuffix("ly");
            // Same shape as the "er" fallback, using WEYGHT_TWO.
            if ((found == NOT_FOUND) && (iEffectiveEnd >= 4)) {
                if (iEffectiveStart < iEffectiveEnd) {
                    PlantUtils.plantOneChar(this, iEffectiveEnd - 2, WEYGHT_TWO);
                    PlantUtils.plantOneChar(this, iEffectiveEnd - 3, HYA_SUPPRESS);
                    iEffectiveEnd -= 2;
                    found = FOUND;
                }
            }
        }
            
        if ((found == NOT_FOUND) && (iEffectiveEnd > 0) && (sourceWord.charAt(iEffectiveEnd) == 'y')) {
            found=splitSuffix("y");
            if ((found == NOT_FOUND) && (iEffectiveEnd >= 3)) {
                if (iEffectiveStart < iEffectiveEnd) {
                    thischar = sourceWord.charAt(iEffectiveEnd-1);
                    // Only these consonants before the y trigger the split; for "pretty" with the
                    // end at 5, WEYGHT_ONE goes to slot 3, suppress to slot 2, and the end becomes
                    // 3.
                    if ((thischar == 'z'||thischar == 'v'||thischar == 't'||thischar == 's'||thischar == 'r'||
                            thischar == 'n'||thischar == 'm'||thischar == 'k'||thischar == 'g'||
                            thischar == 'd'||thischar == 'c')) {
                        PlantUtils.plantOneChar(this, iEffectiveEnd - 2, WEYGHT_ONE);
                        PlantUtils.plantOneChar(this, iEffectiveEnd - 3, HYA_SUPPRESS);
                        iEffectiveEnd -= 2;
                        found = FOUND;
                    }
                }
            }
        }
        
        if ((found == NOT_FOUND) && (iEffectiveEnd > 2) &&
            sourceWord.substring(iEffectiveEnd - 2, iEffectiveEnd + 1).equals("ing")) {
            found=splitSuffix("ing");
            // For "jumping" with the end at 6, WEYGHT_SUFWT goes to slot 3, suppress to slot 2,
            // and the end becomes 3; the end - 3 > 0 test keeps slot end - 4 from going negative.
            if ((found == NOT_FOUND) && (iEffectiveEnd >= iEffectiveStart + 2) && (iEffectiveEnd - 3 > 0)) {
                PlantUtils.plantOneChar(this, iEffectiveEnd - 3, WEYGHT_SUFWT);
                PlantUtils.plantOneChar(this, iEffectiveEnd - 4, HYA_SUPPRESS);
                iEffectiveEnd -= 3;
                found = FOUND;
            }
        }
            
        if ((found == NOT_FOUND) && (iEffectiveEnd > 3) &&
            sourceWord.substring(iEffectiveEnd - 3, iEffectiveEnd + 1).equals("ness"))
        {
            found=splitSuffix("ness");
            // For "kindness" with the end at 7, WEYGHT_PREWT goes to slot 3, suppress to slot 2,
            // and the end becomes 3.
            if ((found == NOT_FOUND) && (iEffectiveEnd >= iEffectiveStart + 3) && (iEffectiveEnd >= 0)) {
                PlantUtils.plantOneChar(this, iEffectiveEnd - 4, WEYGHT_PREWT);
                PlantUtils.plantOneChar(this, iEffectiveEnd - 5, HYA_SUPPRESS);
                iEffectiveEnd -= 4;
                found = FOUND;
            }
        }
            
        // Final fall through to the general rule if nothing was found.
        if (found == NOT_FOUND) {
            // The base rule counts as a hit only if it moved iEffectiveEnd; the suppress mark then
            // follows the same HYA_PACK test as in splitSuffix.
            tend = iEffectiveEnd;
            super.processSuffixes();
            if (tend != iEffectiveEnd) {
                found = FOUND;
                pos = iEffectiveEnd;
                if (hyphenPosition.charAt(pos) == HYA_PACK)
                    PlantUtils.plantOneChar(this, pos, HYA_SUPPRESS);
                else
                    PlantUtils.plantOneChar(this, pos - 1, HYA_SUPPRESS);
            }
        }
            
        // Final final checks.  If there is an e on the end,  toss it if iEffectiveEnd > 1
        if ((found == NOT_FOUND) && (iEffectiveEnd > 1) && (sourceWord.charAt(iEffectiveEnd) == 'e')) {
            iEffectiveEnd--;
        }
            
      
        // Check to see if there are any trailing weights of like characters.
        removeConsonantFromEnd();
    }



    /**
     * Looks up the list for suff keyed by the character just before it, then matches from
     * iEffectiveEnd minus the suffix length, but at least two back; for "es" on "boxes" with the
     * end at 4, the key is 'x' and matching starts at 2.
     */
    protected int splitSuffix(String suff) {
        StringBuffer suffixes = new StringBuffer();    
        StringBuffer proto = new StringBuffer();
        StringBuffer hint= new StringBuffer();
        int movement = 0;
        int offset = -suff.length();
        int pos;
        
        stringsStore.getLangSuffixes(suff,sourceWord.charAt(iEffectiveEnd+offset),suffixes);
        if ((suffixes != null) && (suffixes.length() > 0)) {
            if (offset>-2)
                offset = -2;
            movement = CharUtils.matchPieceInHiphenPiecesList(this, iEffectiveEnd+offset,false,suffixes,proto,hint);
                    
            if (movement != 0) {
                // pos becomes the new end; an end of 9 with offset -3 and movement 1 gives 7.
                pos=iEffectiveEnd + movement + offset;
                if (pos >= 1) {
                    // WEYGHT_SUFWT is planted only when the entry carried a hint; a suppress mark
                    // goes in either way, into pos if it holds HYA_PACK, otherwise into pos - 1.
                    if ((hint != null) && (hint.length() > 0) && (pos >= 1)) {
                        PlantUtils.plantWeightOfHyphen(this, pos,false,proto, WEYGHT_SUFWT);
                    }
                    if (hyphenPosition.charAt(pos) == HYA_PACK)
                        PlantUtils.plantOneChar(this, pos, HYA_SUPPRESS);
                    else
                        PlantUtils.plantOneChar(this, pos - 1, HYA_SUPPRESS);
                    iEffectiveEnd += movement + offset;
                    removeConsonantFromEnd();
                    return FOUND;
                }
                return NOT_USED;
            }
        }
        return NOT_FOUND;
    }

    /**
     * Each pass asks findFirstConsonant and findLastConsonant for two positions, plants at most
     * one weight near lastcons, and moves iEffectiveStart to lastcons + 1, as every branch below
     * does, until the start reaches iEffectiveEnd.
     */
    protected void processScanEachCharacter() {
        int firstcons = 0;
        int lastcons = 0;
        int lastvowel = 0;
        boolean bFound = false;
        boolean bDone = false;
    
        if (iEffectiveStart >= iEffectiveEnd) { 
            return;
        }
            
        // Leading non-vowels are skipped only at index 0 or right after a slot that
        // CharUtils.isHyphenArrayChar accepts.
        if ((iEffectiveStart > 0) && CharUtils.isHyphenArrayChar(hyphenPosition.charAt(iEffectiveStart-1))  || (iEffectiveStart == 0)) {
            while ((iEffectiveStart <= iEffectiveEnd) && (!isVowel(sourceWord.charAt(iEffectiveStart)))) {
                iEffectiveStart++;
            }
        }

        while (iEffectiveEnd > iEffectiveStart) {
            firstcons = findFirstConsonant();
            lastcons = findLastConsonant(firstcons);
            if (firstcons > 0)  { 
                lastvowel = firstcons-1;
            } else {
                lastvowel = firstcons;
            }
                
            if (lastvowel > 0) {
                processInfixes(lastcons);
            }
                    
            bDone=false;
            // If there are no first vowels, then move along.
            if (firstcons == 0) { 
                iEffectiveStart = lastcons + 1;
                bDone = true;
            }
                
            // If lastcons is firstcons and it's a vowel, then move along
            if (!bDone && (lastcons == iEffectiveEnd) && (firstcons == iEffectiveEnd) && (isVowel(sourceWord.charAt(firstcons)))) {
                iEffectiveStart = lastcons + 1;
                bDone = true;
            }
    
            // Special case of the weight for characters that stand by themselves
            if (!bDone && (lastcons == firstcons) &&  ((sourceWord.charAt(firstcons) == 'r') || (sourceWord.charAt(firstcons) == 'x')) && (lastcons>0)) {
                PlantUtils.plantOneChar(this, lastcons, WEYGHT_INFXWT);
                iEffectiveStart = lastcons + 1;
                bDone = true;
            }
                
            // Special case a single weight attached to the front end that has only one char.
            if (!bDone && (lastcons == firstcons))  {
                if (lastcons>1)
                    PlantUtils.plantOneChar(this, lastcons-1, WEYGHT_B1CHWT);
                iEffectiveStart = lastcons + 1;
                bDone = true;
            }
                
            if (!bDone && processInfixes(lastcons)) { //  If we found a good weight for an infix, use it.
                bDone = true;
                iEffectiveStart = lastcons + 1;
            }
                
            // Default when lastcons differs from firstcons and processInfixes returned false:
            // WEYGHT_BLCHWT in the slot before lastcons.
            if (!bDone) {
                if ((lastcons-1)>=0)
                    PlantUtils.plantOneChar(this, lastcons-1, WEYGHT_BLCHWT);
                iEffectiveStart = lastcons + 1;
                bDone = true;
            }
            if (!bDone) {
                iEffectiveStart = lastcons + 1;
            }
        }
    
    }

     /* Checks to see if there are consonants that cannot travel on at the end */
    protected void checkConsonantSyllables() {
        // First pass, backwards through the trailing non-vowels: the first accepted slot before
        // one of them is set to HYA_SUPPRESS and checkingResultCode drops by one; for "dumb", slot
        // 2 is checked, then slot 1, and the scan stops at 'u'.
        int pos;
        int ipos;
        boolean bSylFound = false;
        pos = sourceWord.length() - 1;
        ipos=0;
        while ((pos > 0) && (!bSylFound)) {
            ipos = pos - 1;
            if (isVowel( sourceWord.charAt(pos))) {
                bSylFound = true;
                pos--;
            } else {
                if (CharUtils.isHyphenArrayChar(hyphenPosition.charAt(ipos))) {
                    hyphenPosition.setCharAt(pos - 1, HYA_SUPPRESS);
                    checkingResultCode--;
                    bSylFound = true;
                } else {
                    pos--;
                }
            }
        }

        // Second pass, forwards: an accepted slot is suppressed, lowering checkingResultCode, when
        // no vowel has appeared since the previous accepted slot, counting the slot's own
        // character; a mark in slot 0 of "scream" is cancelled.
        bSylFound = false;
        pos=0;
        ipos=pos;
        while (pos < sourceWord.length()) {
            if (isVowel( sourceWord.charAt(pos))) {
                bSylFound = true;
            }
            if (CharUtils.isHyphenArrayChar(hyphenPosition.charAt(ipos))) {
                if (!bSylFound) {
                    hyphenPosition.setCharAt(pos, HYA_SUPPRESS);
                    checkingResultCode--;
                }
                bSylFound = false;
            }        
            pos++;
            ipos++;
        }
    }
}
