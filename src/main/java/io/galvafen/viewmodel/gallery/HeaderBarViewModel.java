/*
 * Builds a header whose right row holds the header item first and any message views after it. The
 * left and middle rows stay empty, and the background colour can be swapped.
 */
package io.galvafen.viewmodel.gallery;

import io.galvafen.library.viewmodel.BaseViewModel;

/**
 * Header bar holding an icon and a message view on the right.
 */
public class HeaderBarViewModel extends HeaderViewModel {

    public static class Builder {
        private final HeaderBarViewModel bar = new HeaderBarViewModel();

        public Builder setHeader(BaseViewModel item) {
            // Inserted at index 0 so the header item leads the right row even if setMessageView
            // was called first.
            bar.rightViews.add(0, item);
            return this;
        }

        public Builder setMessageView(BaseViewModel item) {
            bar.rightViews.add(item);
            return this;
        }

        public Builder setBackgroundColor(int colorRes) {
            bar.backgroundColor = colorRes;
            return this;
        }

        public HeaderBarViewModel build() {
            return bar;
        }
    }
}
