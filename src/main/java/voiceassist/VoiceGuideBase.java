/*
 * Declares an empty class with no fields or methods.
 */
package voiceassist;

public class VoiceGuideBase {
}
