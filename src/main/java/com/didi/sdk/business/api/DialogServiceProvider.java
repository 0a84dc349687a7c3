package com.didi.sdk.business.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通用弹窗的描述：标题、内容和按钮。
 */
public interface DialogServiceProvider {

    final class DialogInfo {
        public final String title;
        public final String message;
        public final List<DialogButtonInfo> buttons;

        private DialogInfo(Builder builder) {
            title = builder.title;
            message = builder.message;
            buttons = Collections.unmodifiableList(new ArrayList<>(builder.buttons));
        }

        public static final class Builder {
            private String title;
            private String message;
            private final List<DialogButtonInfo> buttons = new ArrayList<>();

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setMessage(String message) {
                this.message = message;
                return this;
            }

            public Builder addButton(DialogButtonInfo button) {
                if (button != null) {
                    buttons.add(button);
                }
                return this;
            }

            public DialogInfo build() {
                return new DialogInfo(this);
            }
        }

        public static final class DialogButtonInfo {
            public final String text;
            public final boolean highlight;
            public final int type;

            private DialogButtonInfo(Builder builder) {
                text = builder.text;
                highlight = builder.highlight;
                type = builder.type;
            }

            public static final class Builder {
                private String text;
                private boolean highlight;
                private int type;

                public Builder setText(String text) {
                    this.text = text;
                    return this;
                }

                public Builder setHighlight(boolean highlight) {
                    this.highlight = highlight;
                    return this;
                }

                public Builder setType(int type) {
                    this.type = type;
                    return this;
                }

                public DialogButtonInfo build() {
                    return new DialogButtonInfo(this);
                }
            }
        }
    }
}
