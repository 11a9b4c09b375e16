// Stand-in for the Parse Android SDK's Parse entry point (com.parse): records the configuration and has LocalStore load the server's global rows; data stays in LocalStore.
package com.parse;

import android.content.Context;

public final class Parse {
    private static volatile Configuration configuration;

    private Parse() {
    }

    /** Later calls replace the configuration; the objects already stored stay. The server's global rows are loaded. */
    public static void initialize(Configuration configuration) {
        Parse.configuration = configuration;
        LocalStore.loadCatalog(configuration.context);
    }

    public static Configuration getConfiguration() {
        return configuration;
    }

    static void checkInitialized() {
        if (configuration == null) {
            throw new IllegalStateException("You must call Parse.initialize(Configuration) before using the Parse library.");
        }
    }

    public static final class Configuration {
        public final Context context;
        public final String applicationId;
        public final String clientKey;
        public final String server;

        private Configuration(Builder builder) {
            this.context = builder.context;
            this.applicationId = builder.applicationId;
            this.clientKey = builder.clientKey;
            this.server = builder.server;
        }

        public static final class Builder {
            private final Context context;
            private String applicationId;
            private String clientKey;
            private String server;

            public Builder(Context context) {
                this.context = context;
            }

            public Builder applicationId(String applicationId) {
                this.applicationId = applicationId;
                return this;
            }

            public Builder clientKey(String clientKey) {
                this.clientKey = clientKey;
                return this;
            }

            /**
             * The server is only recorded here and no request is ever sent to it, unlike the Parse
             * SDK, which sends its calls to this server.
             */
            public Builder server(String server) {
                this.server = server;
                return this;
            }

            public Configuration build() {
                if (applicationId == null) {
                    throw new IllegalStateException("ApplicationId not defined.");
                }
                return new Configuration(this);
            }
        }
    }
}
