package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Wildcard matching code.
 * Supports question mark ‘?’ and asterisk ‘*’ matching.
 * Question mark ‘?’ matches a single character.
 * Asterisk ‘*’ matches multiple characters.
 */
public class WildcardMatcher {
    /**
     * Matches the text against the wildcard pattern, backtracking over asterisk positions.
     *
     * @param text    the text to match
     * @param pattern the wildcard pattern to match
     * @return <code>true</code> on match, <code>false</code> otherwise
     */
    public static boolean matches(String text, String pattern) {
        // Two nulls match; a single null never does.
        if (text == null && pattern == null) {
            return true;
        } else if (text == null || pattern == null) {
            return false;
        }

        // Matching is case-sensitive; an empty pattern matches only empty text.
        String[] patt = tokenize(pattern);
        Stack<int[]> backtrack = new Stack<>();

        int patternIndex = 0;
        int textIndex = 0;
        // True after '*' and any '?' that follow it, so the next literal may be found anywhere ahead rather than only
        // at textIndex.
        boolean isWindCard = false;

        do {
            // Resume from a saved position behind an asterisk
            if (backtrack.size() > 0) {
                int[] next = backtrack.pop();
                patternIndex = next[0];
                textIndex = next[1];
                // A resumed position follows an asterisk, so the literal is searched for again
                // from the saved index.
                isWindCard = true;
            }

            for (; patternIndex < patt.length; patternIndex++) {
                if (patt[patternIndex].equals("?")) {
                    // Question mark ?
                    textIndex++;// Skip a character to continue matching
                    // Past the end means '?' had no character to consume.
                    if (textIndex > text.length()) {
                        break;
                    }
                    continue;
                } else {
                    if (patt[patternIndex].equals("*")) {
                        // Asterisk *
                        if (patternIndex == patt.length - 1) {
                            // A trailing '*' consumes the rest, so nothing after it is checked.
                            textIndex = text.length(); // Asterisk is the last character. Match the remaining characters
                        }
                        isWindCard = true;
                        continue;
                    }
                    if (isWindCard) {
                        textIndex = indexOfFrom(text, textIndex, patt[patternIndex]);
                        if (textIndex == -1) {
                            // After the asterisk there is still a string pattern to match, but it cannot match，match failed
                            break;
                        }

                        // Only the next occurrence is saved; resuming from it saves the one after,
                        // so each position is tried in turn. For example, "a*b" on "abab" first
                        // anchors 'b' at 1, fails with text left, then resumes at 3.
                        int nextIndex = indexOfFrom(text, textIndex + 1, patt[patternIndex]);
                        if (nextIndex >= 0) {// Save the other position where the string after the asterisk matches
                            backtrack.push(new int[]{patternIndex, nextIndex});
                        }
                    } else if (!regionMatchesAt(text, textIndex, patt[patternIndex])) {
                        // The string pattern does not match at the current position
                        break;
                    }

                    textIndex += patt[patternIndex].length();
                }
                isWindCard = false;
            }

            // End of text and pattern
            if (patternIndex == patt.length && textIndex == text.length()) {
                return true;
            }
        } while (backtrack.size() > 0);
        // No saved asterisk positions left, match fails
        return false;
    }

    /**
     * Split the string into substrings that can be matched in sequence
     *
     * @param text the wildcard pattern
     * @return the literal substrings and the wildcard tokens in order
     */
    public static String[] tokenize(String text) {
        // A pattern without wildcards stays one literal token, so an empty pattern gives [""].
        if (text.indexOf('?') == -1 && text.indexOf('*') == -1) {
            // No wildcard characters exist，Don't make any changes
            return new String[]{text};
        }

        // findout out the substrings that can be matched in sequence
        char[] chars = text.toCharArray();
        List<String> splits = new ArrayList<>();

        StringBuilder t = new StringBuilder();
        char last = 0;
        // "a*?b**" becomes ["a", "*", "?", "b", "*"]; runs of '*' collapse to one.
        for (char cha : chars) {
            if (cha == '?' || cha == '*') {
                // Add the current non character substring
                if (t.length() != 0) {
                    splits.add(t.toString());
                    t.setLength(0);
                }

                // Add current wildcard character
                if (cha == '?') {
                    splits.add("?");
                } else {
                    // Prevent consecutive two times adding '*'
                    if (last != '*') {
                        splits.add("*");
                    }
                }
            } else {
                // Ignore wildcard characters, record non wildcard strings
                t.append(cha);
            }
            last = cha;
        }
        if (t.length() != 0) {
            splits.add(t.toString());
        }
        return splits.toArray(new String[splits.size()]);
    }

    /**
     * Determine whether the pattern string matches the text at the given index.
     *
     * @param text   Matching text
     * @param index  The match starts at this index
     * @param string The pattern to match
     * @return If it is equal in the specified index position, it returns <code>true</code>, otherwise it returns <code>false</code>
     */
    public static boolean regionMatchesAt(String text, int index, String string) {
        // Case-sensitive; a region past the end of text gives false instead of throwing.
        return text.regionMatches(false, index, string, 0, string.length());
    }

    /**
     * The index matching the substring in the text beginning with from is found.  The return index is the first matched character position.
     *
     * @param text   The text to match
     * @param from   Which index to start searching
     * @param string Rule string
     * @return Returns the index of the first matching string, otherwise the failure returns -1
     */
    public static int indexOfFrom(String text, int from, String string) {
        // This is the last start where the literal still fits; a from past it, or a literal longer
        // than text, gives -1.
        int max = text.length() - string.length();
        if (max < from) {
            return -1;
        }

        for (int pos = from; pos <= max; pos++) {
            if (regionMatchesAt(text, pos, string)) {
                return pos;
            }
        }
        return -1;
    }
}
