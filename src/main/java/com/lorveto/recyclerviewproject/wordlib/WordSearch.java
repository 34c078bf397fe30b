/*
 * Expands a phrase into spelling variants using the PhoneticAlternatives tables and scores how
 * many of them appear as whole words in the first half of a song's text. Extra points are added
 * when each found word starts after the one found before it. searchStringInSong scores the
 * variants and the original words separately, rewards in-order originals more, and sums the two
 * scores. getStrings is a separate string helper that none of the other methods call.
 */
package com.lorveto.recyclerviewproject.wordlib;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WordSearch
{
    /**
     * Integer division rounds down, so a 101-character song keeps only its first 50 characters.
     */
    private static final int PERCENT_OF_SONG_TO_SEARCH = 50; // out of 100.
    private static final int POINTS_FOR_WORD_EXIST = 3;
    /**
     * Each found word earns 3 points wherever it sits. The caller passes one of these two in-order
     * bonuses, so an in-order original is worth 18 points and an in-order variant 8.
     */
    private static final int POINTS_FOR_ORIGINAL_WORD_EXIST_IN_ORDER = 15;
    private static final int POINTS_FOR_ALTERNATIVE_WORD_EXIST_IN_ORDER = 5;

    /**
     * Scores a sample phrase's variants against sample lyrics with the variant bonus, and then
     * discards the score.
     */
    public static void main(String[] args)
    {
        String s = "kaise muze tum mil";
        Set<String> words = getAlternativesWordsForPhrase(s);

        s = "laagaa, chunri mein daag, chhupaaun kaise\r\n" +
                "laagaa, chunri mein daag\r\n" +
                "chunri mein daag, chhupaaun kaise, ghar jaaun kaise\r\n" +
                "laagaa, chunri mein daag\r\n" +
                "chhupaaun kaise\r\n" +
                "laagaa, chunri mein daag\r\n" +
                "\r\n" +
                "ho gayi maili mori chunariyaa\r\n" +
                "kore badan si kori chunariyaa\r\n" +
                "ho gayi maili mori chunariyaa\r\n" +
                "kore badan si kori chunariyaa\r\n" +
                "aa …\r\n" +
                "jaake baabul se, nazren milaaun kaise,\r\n" +
                "ghar jaaun kaise\r\n" +
                "laagaa, chunri mein daag\r\n" +
                "chhupaaun kaise\r\n" +
                "laagaa, chunri mein daag\r\n" +
                "chhupaaun kaise\r\n" +
                "laagaa, chunri mein daag\r\n" +
                "\r\n" +
                "bhool gayi sab bachan bidaa ke\r\n" +
                "kho gayi main sasuraal mein aake\r\n" +
                "bhool gayi sab bachan bidaa ke\r\n" +
                "kho gayi main sasuraal mein aake\r\n" +
                "aa …\r\n" +
                "jaake baabul se, nazren milaaun kaise,\r\n" +
                "ghar jaaun kaise\r\n" +
                "laagaa, chunri mein daag …\r\n" +
                "kori chunariyaa aatmaa mori\r\n" +
                "mail hai maayaa jaal\r\n" +
                "\r\n" +
                "kori chunariyaa aatmaa mori\r\n" +
                "mail hai maayaa jaal\r\n" +
                "vo duniyaa more baabul kaa ghar\r\n" +
                "ye duniyaa sasuraal\r\n" +
                "haan jaake, baabul se, nazren milaaun kaise,\r\n" +
                "ghar jaaun kaise\r\n" +
                "laagaa, chunri mein daag\r\n" +
                "chhupaaun kaise\r\n" +
                "laagaa, chunri mein daag\r\n" +
                "chhupaaun kaise\r\n" +
                "laagaa, chunri mein daag\r\n" +
                "\r\n" +
                "aa aa\r\n" +
                "dhim ta na na na dir dir taanum\r\n" +
                "taa na dere na\r\n" +
                "dhim ta na na na dir dir taan, dhim ta dere na …\r\n" +
                "sapt suran tin graam bansi baaji\r\n" +
                "dir dir taani, taa ni ni da, ni da pa ma, pa ma ma ga\r\n" +
                "ma dha ga ma ma ga re sa\r\n" +
                "dha dha kete dha dha dha kete dha dha keta dha keta\r\n" +
                "dharat paag padat nayi paran\r\n" +
                "jhaanjhar jhanke jhana nana jhana nana\r\n" +
                "dir dir ta tuum ta da ni, ta na na na ta na na na\r\n" +
                "dhim ta na na na na dir dir taam";
        searchGivenWordsInSong(words, s, POINTS_FOR_ALTERNATIVE_WORD_EXIST_IN_ORDER);
    }

    /**
     * Each set is scored on its own, starting from a fresh order reference. A word that is in both
     * sets, as an unchanged original usually is, scores twice.
     */
    public static int searchStringInSong(Set<String> alternativeWords, Set<String> originalWords, String song) {
        int numberOfAlternativeWordsMatched = searchGivenWordsInSong(alternativeWords, song, POINTS_FOR_ALTERNATIVE_WORD_EXIST_IN_ORDER);
        int numberOfOriginalWordsMatched = searchGivenWordsInSong(originalWords, song, POINTS_FOR_ORIGINAL_WORD_EXIST_IN_ORDER);
        return numberOfAlternativeWordsMatched +  numberOfOriginalWordsMatched;
    }

    private static int matchAndGetIndexOfStringInSong(String word, String song) {
        // The word is matched literally as a whole word.
        Pattern p = Pattern.compile("\\b" + Pattern.quote(word) + "\\b", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(song);
        // Only the first occurrence counts, and case is ignored, so "Kaise" matches "kaise".
        return (m.find()) ? m.start() : -1;
    }

    public static int searchGivenWordsInSong(Set<String> words,
                                             String song, int pointForWordExistInOrder) {
        int percentOfSongWeNeed = (song.length() * PERCENT_OF_SONG_TO_SEARCH) / 100;
        int totalPoints = 0;
        // The cut can split a word, and the end of the text then counts as a word boundary, so the
        // word's first part can still match.
        song = song.substring(0, percentOfSongWeNeed);
        // Starting at -1 lets the first found word always count as in order.
        int currentIndexInSong = -1;
        for(String word : words)
        {
            int index = matchAndGetIndexOfStringInSong(word, song);
            if (index != -1) {
                // word exists in song...

                // update the points...
                totalPoints += POINTS_FOR_WORD_EXIST;

                // update variables...
                if (index > currentIndexInSong) {
                    // word is found in order...
                    totalPoints += pointForWordExistInOrder;
                }

                // The reference moves to each found word, not to the furthest one so far. Found
                // positions 10, 5, 8 earn the bonus at 10 and 8 but not at 5, and an equal
                // position earns none. A word that is not found leaves the reference unchanged.
                currentIndexInSong = index;
            }
        }
        return totalPoints;

    }

    public static Set<String> getOriginalWordsForPhrase(String s)
    {
        // split(" ") keeps the empty strings at the start and between doubled spaces. The set
        // drops exact, case-sensitive duplicates, so "tum tum mil" gives [tum, mil].
        List<String> words = Arrays.asList(s.split(" "));

        Set<String> originalWords = new LinkedHashSet<>();
        for (String word : words)
        {
            originalWords.add(word);
        }
        return originalWords;
    }

    public static Set<String> getAlternativesWordsForPhrase(String s)
    {
        List<String> words = Arrays.asList(s.split(" "));

                // The set is a union that follows phrase order. Each word's variants usually
                // include the word itself, because any entry whose key it lacks leaves it
                // unchanged.
                Set<String> locallyExistingAlternativesWords = new LinkedHashSet<>();
                for (String word : words)
                {
                    locallyExistingAlternativesWords.addAll(getAllAlternativesWords(word));
                }
                return locallyExistingAlternativesWords;
    }

    public static Set<String> getAllAlternativesWords(String s)
    {
        LinkedHashSet<String> alternativesWords = new LinkedHashSet<>();

        // The forward map is requested first because building it fills alternatives, which the
        // reverse accessor reads.
        getAlternativesWords(s, PhoneticAlternatives.getAlternativesWords(), alternativesWords);
        getAlternativesWords(s, PhoneticAlternatives.getReverseAlternativesWords(), alternativesWords);

        return alternativesWords;
    }

    /**
     * For each entry in the map's order, records two strings: that one substitution applied to s
     * alone, and a running string that has every substitution so far applied. The results are
     * added to the caller's set, which is also returned.
     */
    public static Set<String> getAlternativesWords(String s, Map<String, String> alternatives, Set<String> alternativesWords)
    {
        Set<Map.Entry<String, String>> entries = alternatives.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();
        String temp_s = s;
        while (iterator.hasNext())
        {
            Map.Entry<String, String> entry = iterator.next();
            // The entry "k" to "q" gives "qaise" here for "kaise", while the running string,
            // already changed by earlier entries, becomes "qise".
            String alterS = s.replaceAll(entry.getKey(), entry.getValue());
            temp_s = temp_s.replaceAll(entry.getKey(), entry.getValue());
            // Code for multiple replacements.
            alternativesWords.add(alterS);
            alternativesWords.add(temp_s);
        }

        return alternativesWords;
    }

    /**
     * Splits on seperator, a regex, and joins the pieces with nothing between them. It appends
     * after each non-last piece that does not end in a lowercase vowel, and after the last piece
     * only when original ends with a single-character separator. ("ram sita ", " ", "a") gives
     * "ramasitaa". An empty original throws StringIndexOutOfBoundsException.
     */
    public static String getStrings(String original, String seperator, String append)
    {
        String leftOut = original.substring(original.length() - 1, original.length());
        boolean stringRemaining = leftOut.equalsIgnoreCase(seperator);
        // split drops trailing empty strings, so a trailing separator is lost here, and
        // stringRemaining puts its effect back.
        String[] withSpaceStrings = original.split(seperator);
        String newString = "";
        for (int i = 0; i < withSpaceStrings.length; i++)
        {
            if (i != withSpaceStrings.length - 1)
            {
                String s = withSpaceStrings[i];
                // Pieces of length 0 or 1 are compared whole, which avoids calling substring(-1,
                // 0) on an empty piece. An empty piece matches "aeiou" at index 0, so nothing is
                // appended to it.
                String compareString = (s.length() <= 1) ? s : s.substring(s.length() - 1, s.length());
                boolean matchNotFound = ("aeiou".indexOf(compareString) == -1);
                if (matchNotFound)
                {
                    withSpaceStrings[i] += append;
                }
            }
            else // last string
            {
                if (stringRemaining)
                {
                    withSpaceStrings[i] += append;
                }
            }
            newString += withSpaceStrings[i];
        }
        return newString;
    }
}
