/*
 * Nested episode record with read-only accessors. toString returns the title, which ArrayAdapter
 * rows display, and id plus container_extension are what the series player uses to build its URL.
 */
package com.sh.tv.box.model;

public class Episote {
    public static class SerieEpi {
        private String id;
        private String title;
        private String container_extension;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContainerExtension() {
            return container_extension;
        }

        @Override
        public String toString() {
            return title;
        }
    }
}
