// Stand-in for com.google.firebase.appindexing.Indexable (Firebase App Indexing, not served by
// any registry): a piece of app content for the on-device index (see FirebaseAppIndex).
package com.google.firebase.appindexing;

/**
 * Keeps the name, keywords, URL and image as the builder set them; keywords default to an empty
 * array, and build checks nothing.
 */
public final class Indexable {

    final String name;
    final String[] keywords;
    final String url;
    final String image;

    private Indexable(Builder builder) {
        name = builder.name;
        keywords = builder.keywords;
        url = builder.url;
        image = builder.image;
    }

    public static class Builder {
        private String name;
        private String[] keywords = new String[0];
        private String url;
        private String image;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setKeywords(String... keywords) {
            this.keywords = keywords;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public Indexable build() {
            return new Indexable(this);
        }
    }
}
