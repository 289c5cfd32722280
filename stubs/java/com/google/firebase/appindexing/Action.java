// Stand-in for com.google.firebase.appindexing.Action (Firebase App Indexing, not served by any
// registry): something the user does with app content, such as viewing it (see Actions).
package com.google.firebase.appindexing;

public final class Action {

    final String type;
    final String name;
    final String url;

    private Action(Builder builder) {
        type = builder.type;
        name = builder.name;
        url = builder.url;
    }

    @Override
    public String toString() {
        return type + " " + name + " <" + url + ">";
    }

    public static class Builder {
        private final String type;
        private String name;
        private String url;

        public Builder(String type) {
            this.type = type;
        }

        /** The content acted on: its name and its URL. */
        public Builder setObject(String name, String url) {
            this.name = name;
            this.url = url;
            return this;
        }

        public Action build() {
            return new Action(this);
        }
    }
}
