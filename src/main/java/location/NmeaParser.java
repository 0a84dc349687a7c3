/*
 * Caches recent GGA sentences and reads the HDOP value from the newest one, but only when its
 * position matches the last known location. onNmeaSentence filters incoming sentences and appends
 * GGA ones to a small rolling list. setLastLocation must supply the fix to match against,
 * otherwise getHdop returns -1. getHdop converts the newest sentence's position to signed decimal
 * degrees, transforms it and compares it with the stored location; any mismatch, empty field or
 * parse error yields -1. clear empties both the cache and the stored location.
 */
package location;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import geo.GeoTransform;

import java.util.concurrent.CopyOnWriteArrayList;

public class NmeaParser {
    /**
     * addMessage removes the oldest entry only when the size already exceeds this before adding.
     * The list therefore grows to six: at size 6 it drops one to 5 and adds back to 6.
     */
    public static final int MAX_CACHE_SIZE = 5;
    public CopyOnWriteArrayList<NmeaMessage> messages;
    public Context context;
    public Location lastLocation;

    public NmeaParser(Context context) {
        this.context = null;
        this.messages = new CopyOnWriteArrayList<>();
        this.context = context;
    }

    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public float getHdop() {
        Location loc = this.lastLocation;
        NmeaParser.NmeaMessage lastmsg = this.getLastMessage();
        if (lastmsg == null) {
            return -1.0F;
        } else {
            String body = lastmsg.getMessage();
            if (loc == null) {
                return -1.0F;
            } else {
                try {
                    // Uses the standard GGA layout: field 2 is latitude, 3 is N/S, 4 is longitude,
                    // 5 is E/W and 8 is HDOP.
                    String[] recorders = body.split(",");
                    String lat = recorders[2];
                    String lon = recorders[4];
                    if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
                        double dlat = this.toDegrees(Double.parseDouble(lat));
                        double dlon = this.toDegrees(Double.parseDouble(lon));
                        // An empty hemisphere field makes charAt throw, and the catch below turns
                        // that into -1.
                        if ('S' == recorders[3].charAt(0)) {
                            dlat = -dlat;
                        }

                        if ('W' == recorders[5].charAt(0)) {
                            dlon = -dlon;
                        }

                        double[] wgs84lonlat = GeoTransform.transform(dlon, dlat);
                        double wgs84Lon = wgs84lonlat[0];
                        dlat = wgs84lonlat[1];
                        // Both axes must agree within 1e-6 degrees, so HDOP from a sentence
                        // describing a different fix is not reported.
                        if (Math.abs(dlat - loc.getLatitude()) < 1.0E-6D && Math.abs(wgs84Lon - loc.getLongitude()) < 1.0E-6D) {
                            String hdop = recorders[8];
                            if (!TextUtils.isEmpty(hdop)) {
                                return Float.parseFloat(hdop);
                            }
                        }
                    }
                } catch (Exception e) {
                    ;
                }

                return -1.0F;
            }
        }
    }

    public NmeaParser.NmeaMessage getLastMessage() {
        return this.messages.size() > 0 ? this.messages.get(this.messages.size() - 1) : null;
    }

    public final void addMessage(CopyOnWriteArrayList<NmeaParser.NmeaMessage> messages, String msg, long timestamp) {
        if (messages.size() > MAX_CACHE_SIZE) {
            messages.remove(0);
        }

        // callbackTime comes from the wall clock at insertion, while timestamp is whatever the
        // caller passed.
        messages.add(new NmeaParser.NmeaMessage(System.currentTimeMillis(), timestamp, msg));
    }

    // NMEA ddmm.mmmm to decimal degrees
    public final double toDegrees(double v) {
        // Example: 4530.0 gives d = 45 and m = 30.0, so the result is 45 + 30/60 = 45.5; the sign
        // is applied afterwards from the hemisphere letter.
        int d = (int) (v / 100.0D);
        double m = v - (double) (d * 100);
        return (double) d + m / 60.0D;
    }

    public synchronized void clear() {
        this.messages.clear();
        this.lastLocation = null;
    }

    public void onNmeaSentence(String sentence, long timestamp) {
        if (sentence != null) {
            // Only sentences starting with "$G" are examined, and characters 3 to 5 of the first
            // field hold the sentence type, so "$GPGGA" yields "GGA".
            if (sentence.startsWith("$G")) {
                try {
                    String single = sentence.split(",")[0];
                    String nmeaTag = single.substring(3, 6);
                    if ("GGA".equals(nmeaTag)) {
                        this.addMessage(this.messages, sentence, timestamp);
                    }
                } catch (Exception e) {
                    // A first field shorter than six characters makes substring throw, and the
                    // sentence is silently ignored.
                    ;
                }

            }
        }
    }

    public static class NmeaMessage {
        public long callbackTime;
        public long timestamp;
        public String message;

        public NmeaMessage(long callbackTime, long timestamp, String message) {
            this.callbackTime = callbackTime;
            this.timestamp = timestamp;
            this.message = message;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public String getMessage() {
            return this.message;
        }

        public String toString() {
            return "NmeaMessage{callbackTime=" + this.callbackTime + ", timestamp=" + this.timestamp + ", message='" + this.message + '\'' + '}';
        }
    }
}
