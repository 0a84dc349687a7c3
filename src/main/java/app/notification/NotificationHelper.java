/*
 * Extends the platform Notification.Builder so that every chained setter returns the subclass,
 * letting callers mix framework setters with the extra fields without casting. Alongside the real
 * builder state it keeps copies of the small icon data and app-side metadata such as a source tag,
 * notify id, category name and badge index, which the platform builder does not let you read back.
 * None of these extra fields is written into the built Notification by this class; they live only
 * on the builder object for whoever later reads the getters.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

/**
 * Notification 兼容性帮助类
 */
public class NotificationHelper {
    /**
     * Each override calls the framework setter and casts its result; the cast holds because
     * Notification.Builder setters return the same builder instance, so a chain always stays on
     * this object.
     */
    public static class NotificationBuilder extends Notification.Builder {

        /**
         * Resource id recorded by the int setSmallIcon overloads; it stays 0 until one of them
         * runs and is not cleared when an Icon is set instead.
         */
        public @DrawableRes
        int smallIconRes;

        /**
         * Icon recorded by setSmallIcon(Icon); null until that overload runs and untouched by the
         * resource-id overloads, so both fields can hold values at once while the framework uses
         * whichever was set last.
         */
        public Icon smallIcon;

        /**
         * Written only by setSmallIcon(int, int); setSmallIcon(int) keeps the old level, so a
         * level of 3 survives a later call with a new resource.
         */
        public int smallIconLevel;

        /**
         * Free-form tag with no effect on the framework notification; read back through
         * getSourceTag.
         */
        public String sourceTag;

        /**
         * Stored only; nothing here posts or cancels by this id, which defaults to 0.
         */
        public int notifyId;

        /**
         * App-side label, separate from setCategory, which feeds the framework category field.
         */
        public String categoryName;

        /**
         * Defaults to 0 and is never passed to setNumber in this class.
         */
        public int badgeIndex;

        /**
         * Channel constructor for Android O and later, where notifications go through a channel
         * id; the annotation flags calls made on older levels.
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        public NotificationBuilder(Context context, String channelId) {
            super(context, channelId);
        }

        /**
         * Framework constructor without a channel id; on O and later the id can still be supplied
         * through setChannelId.
         */
        public NotificationBuilder(Context context) {
            super(context);
        }

        /**
         * Returns this so the tag can be set in the middle of a chain.
         */
        public NotificationBuilder setSourceTag(String sourceTag) {
            this.sourceTag = sourceTag;
            return this;
        }

        public String getSourceTag() {
            return sourceTag;
        }

        /**
         * Stores the label only; unlike setCategory below, the framework builder never sees it.
         */
        public NotificationBuilder setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public NotificationBuilder setBadgeIndex(int badgeIndex) {
            this.badgeIndex = badgeIndex;
            return this;
        }

        public int getBadgeIndex() {
            return badgeIndex;
        }

        /**
         * Setting the id does not post or update anything.
         */
        public NotificationBuilder setNotifyId(int notifyId) {
            this.notifyId = notifyId;
            return this;
        }

        public int getNotifyId() {
            return notifyId;
        }

        /**
         * The overrides from here on change only the return type, from Notification.Builder to
         * NotificationBuilder, so a chain such as setContentTitle(t).setSourceTag(s) compiles; the
         * behaviour is the framework's.
         */
        @Override
        public NotificationBuilder setContentTitle(CharSequence title) {
            return (NotificationBuilder) super.setContentTitle(title);
        }

        @Override
        public NotificationBuilder setContentText(CharSequence text) {
            return (NotificationBuilder) super.setContentText(text);
        }

        @Override
        public NotificationBuilder setSubText(CharSequence text) {
            return (NotificationBuilder) super.setSubText(text);
        }

        @Override
        public NotificationBuilder setSortKey(String sortKey) {
            return (NotificationBuilder) super.setSortKey(sortKey);
        }

        @Override
        public NotificationBuilder setBadgeIconType(int icon) {
            return (NotificationBuilder) super.setBadgeIconType(icon);
        }

        @Override
        public NotificationBuilder setAllowSystemGeneratedContextualActions(boolean allowed) {
            return (NotificationBuilder) super.setAllowSystemGeneratedContextualActions(allowed);
        }

        /**
         * Deprecated framework setters are wrapped too and keep their deprecation, so callers
         * still get the warning.
         */
        @Override
        @Deprecated
        public NotificationBuilder setContentInfo(CharSequence info) {
            return (NotificationBuilder) super.setContentInfo(info);
        }

        @Override
        public NotificationBuilder setNumber(int number) {
            return (NotificationBuilder) super.setNumber(number);
        }

        /**
         * Passed straight through: with max 100 and progress 40 the framework shows a 40 percent
         * bar, and indeterminate true ignores both numbers.
         */
        @Override
        public NotificationBuilder setProgress(int max, int progress, boolean indeterminate) {
            return (NotificationBuilder) super.setProgress(max, progress, indeterminate);
        }

        @Override
        @Deprecated
        public NotificationBuilder setContent(RemoteViews views) {
            return (NotificationBuilder) super.setContent(views);
        }

        @Override
        public NotificationBuilder setUsesChronometer(boolean chronometer) {
            return (NotificationBuilder) super.setUsesChronometer(chronometer);
        }

        @Override
        public NotificationBuilder setChronometerCountDown(boolean countsDown) {
            return (NotificationBuilder) super.setChronometerCountDown(countsDown);
        }

        /**
         * Records the id before delegating so getSmallIconRes reflects it, since the framework
         * builder keeps the icon internally.
         */
        @Override
        public NotificationBuilder setSmallIcon(@DrawableRes int icon) {
            smallIconRes = icon;
            return (NotificationBuilder) super.setSmallIcon(icon);
        }

        /**
         * Both id and level are recorded; setSmallIcon(r, 2) leaves smallIconRes at r and
         * smallIconLevel at 2.
         */
        @Override
        public NotificationBuilder setSmallIcon(@DrawableRes int icon, int level) {
            smallIconRes = icon;
            smallIconLevel = level;
            return (NotificationBuilder) super.setSmallIcon(icon, level);
        }

        /**
         * Only the Icon field changes, so an earlier smallIconRes stays readable while the
         * framework now uses this Icon.
         */
        @Override
        public NotificationBuilder setSmallIcon(Icon icon) {
            smallIcon = icon;
            return (NotificationBuilder) super.setSmallIcon(icon);
        }

        /**
         * Returns 0 when only an Icon, or no small icon, was set.
         */
        public int getSmallIconRes() {
            return smallIconRes;
        }

        /**
         * Returns null unless setSmallIcon(Icon) was called.
         */
        public Icon getSmallIcon() {
            return smallIcon;
        }

        public int getSmallIconLevel() {
            return smallIconLevel;
        }

        /**
         * The large icon is not recorded, unlike the small icon, so there is no getter for it.
         */
        @Override
        public NotificationBuilder setLargeIcon(Bitmap icon) {
            return (NotificationBuilder) super.setLargeIcon(icon);
        }

        @Override
        public NotificationBuilder setLargeIcon(Icon icon) {
            return (NotificationBuilder) super.setLargeIcon(icon);
        }

        /**
         * On O and later the channel governs sound, vibration and lights; these wrappers only
         * forward the legacy per-notification values.
         */
        @Override
        @Deprecated
        public NotificationBuilder setSound(Uri sound) {
            return (NotificationBuilder) super.setSound(sound);
        }

        @Override
        @Deprecated
        public NotificationBuilder setSound(Uri sound, int streamType) {
            return (NotificationBuilder) super.setSound(sound, streamType);
        }

        @Override
        @Deprecated
        public NotificationBuilder setSound(Uri sound, AudioAttributes audioAttributes) {
            return (NotificationBuilder) super.setSound(sound, audioAttributes);
        }

        @Override
        @Deprecated
        public NotificationBuilder setDefaults(int defaults) {
            return (NotificationBuilder) super.setDefaults(defaults);
        }

        @Override
        @Deprecated
        public NotificationBuilder setVibrate(long[] vibrate) {
            return (NotificationBuilder) super.setVibrate(vibrate);
        }

        @Override
        @Deprecated
        public NotificationBuilder setLights(@ColorInt int argb, int onMs, int offMs) {
            return (NotificationBuilder) super.setLights(argb, onMs, offMs);
        }

        @Override
        public NotificationBuilder setOngoing(boolean ongoing) {
            return (NotificationBuilder) super.setOngoing(ongoing);
        }

        @Override
        public NotificationBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
            return (NotificationBuilder) super.setOnlyAlertOnce(onlyAlertOnce);
        }

        @Override
        public NotificationBuilder setAutoCancel(boolean autoCancel) {
            return (NotificationBuilder) super.setAutoCancel(autoCancel);
        }

        @Override
        public NotificationBuilder setLocalOnly(boolean localOnly) {
            return (NotificationBuilder) super.setLocalOnly(localOnly);
        }

        @Override
        public NotificationBuilder setCategory(String category) {
            return (NotificationBuilder) super.setCategory(category);
        }

        @Override
        public NotificationBuilder setWhen(long when) {
            return (NotificationBuilder) super.setWhen(when);
        }

        @Override
        public NotificationBuilder setShowWhen(boolean show) {
            return (NotificationBuilder) super.setShowWhen(show);
        }

        @Override
        public NotificationBuilder setCustomContentView(RemoteViews contentView) {
            return (NotificationBuilder) super.setCustomContentView(contentView);
        }

        @Override
        public NotificationBuilder setCustomBigContentView(RemoteViews contentView) {
            return (NotificationBuilder) super.setCustomBigContentView(contentView);
        }

        @Override
        public NotificationBuilder setCustomHeadsUpContentView(RemoteViews contentView) {
            return (NotificationBuilder) super.setCustomHeadsUpContentView(contentView);
        }

        /**
         * setActions replaces any actions added earlier, while addAction below appends one.
         */
        @Override
        public NotificationBuilder setActions(Notification.Action... actions) {
            return (NotificationBuilder) super.setActions(actions);
        }

        @Override
        public NotificationBuilder setColorized(boolean colorize) {
            return (NotificationBuilder) super.setColorized(colorize);
        }

        @Override
        public NotificationBuilder setTimeoutAfter(long durationMs) {
            return (NotificationBuilder) super.setTimeoutAfter(durationMs);
        }

        @Override
        public NotificationBuilder setTicker(CharSequence tickerText) {
            return (NotificationBuilder) super.setTicker(tickerText);
        }

        @Override
        @Deprecated
        public NotificationBuilder setTicker(CharSequence tickerText, RemoteViews views) {
            return (NotificationBuilder) super.setTicker(tickerText, views);
        }

        @Override
        public NotificationBuilder setVisibility(int visibility) {
            return (NotificationBuilder) super.setVisibility(visibility);
        }

        @Override
        public NotificationBuilder setPublicVersion(Notification n) {
            return (NotificationBuilder) super.setPublicVersion(n);
        }

        @Override
        @Deprecated
        public NotificationBuilder setPriority(int pri) {
            return (NotificationBuilder) super.setPriority(pri);
        }

        @Override
        public NotificationBuilder setColor(@ColorInt int argb) {
            return (NotificationBuilder) super.setColor(argb);
        }

        /**
         * setExtras replaces the extras bundle and addExtras merges into it, so calling setExtras
         * after addExtras discards the merged keys.
         */
        @Override
        public NotificationBuilder setExtras(Bundle extras) {
            return (NotificationBuilder) super.setExtras(extras);
        }

        @Override
        public NotificationBuilder addExtras(Bundle extras) {
            return (NotificationBuilder) super.addExtras(extras);
        }


        @Override
        public NotificationBuilder setContentIntent(PendingIntent intent) {
            return (NotificationBuilder) super.setContentIntent(intent);
        }

        @Override
        public NotificationBuilder setDeleteIntent(PendingIntent intent) {
            return (NotificationBuilder) super.setDeleteIntent(intent);
        }

        @Override
        public NotificationBuilder setFullScreenIntent(PendingIntent intent, boolean highPriority) {
            return (NotificationBuilder) super.setFullScreenIntent(intent, highPriority);
        }

        @Override
        @Deprecated
        public NotificationBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
            return (NotificationBuilder) super.addAction(icon, title, intent);
        }

        @Override
        public NotificationBuilder addAction(Notification.Action action) {
            return (NotificationBuilder) super.addAction(action);
        }

        @Override
        public NotificationBuilder setStyle(Notification.Style style) {
            return (NotificationBuilder) super.setStyle(style);
        }

        /**
         * Group and summary flag together bundle notifications; no check is made on the group key
         * here.
         */
        @Override
        public NotificationBuilder setGroup(String group) {
            return (NotificationBuilder) super.setGroup(group);
        }

        @Override
        public NotificationBuilder setGroupSummary(boolean isGroupSummary) {
            return (NotificationBuilder) super.setGroupSummary(isGroupSummary);
        }

        @Override
        public NotificationBuilder setSettingsText(CharSequence text) {
            return (NotificationBuilder) super.setSettingsText(text);
        }

        @Override
        public NotificationBuilder setBubbleMetadata(Notification.BubbleMetadata data) {
            return (NotificationBuilder) super.setBubbleMetadata(data);
        }

        @Override
        public NotificationBuilder setShortcutId(String shortcutId) {
            return (NotificationBuilder) super.setShortcutId(shortcutId);
        }

        @Override
        public NotificationBuilder setLocusId(LocusId locusId) {
            return (NotificationBuilder) super.setLocusId(locusId);
        }

        @Override
        public NotificationBuilder setRemoteInputHistory(CharSequence[] text) {
            return (NotificationBuilder) super.setRemoteInputHistory(text);
        }

        @Override
        public NotificationBuilder addPerson(Person person) {
            return (NotificationBuilder) super.addPerson(person);
        }

        @Override
        public NotificationBuilder addPerson(String aUri) {
            return (NotificationBuilder) super.addPerson(aUri);
        }

        @Override
        public NotificationBuilder setGroupAlertBehavior(int groupAlertBehavior) {
            return (NotificationBuilder) super.setGroupAlertBehavior(groupAlertBehavior);
        }

        /**
         * Lets a builder made with the channel-less constructor still get a channel id.
         */
        @Override
        public NotificationBuilder setChannelId(String channelId) {
            return (NotificationBuilder) super.setChannelId(channelId);
        }

        /**
         * The extender receives this builder, so it can call any framework setter, and the chain
         * continues as NotificationBuilder.
         */
        @Override
        public NotificationBuilder extend(Notification.Extender extender) {
            return (NotificationBuilder) super.extend(extender);
        }


    }

}
