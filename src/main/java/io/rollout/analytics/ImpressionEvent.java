/*
 * Holds one flag impression: which distinct id saw which value of which flag, under which
 * experiment id and version, and when. Instances come only from the nested Builder, whose build()
 * rejects a null for any string field and replaces a zero time with the current clock. equals and
 * hashCode cover all six fields, so two impressions with identical fields in the same millisecond
 * count as equal.
 */
package io.rollout.analytics;

import io.rollout.com.google.common.base.Preconditions;

public class ImpressionEvent extends AnalyticsEvent {
    public static final String TYPE = "IMPRESSION";
    public final String value;
    public final String flag;
    public final String distinctId;
    public final String experimentId;
    public final String experimentVersion;
    public final long time;


    /**
     * Private so that every instance passes through Builder.build() and its null checks.
     */
    private ImpressionEvent(String distinctId, String experimentId, String experimentVersion, long time,
                    String flag, String value) {
        super(TYPE);
        this.distinctId = distinctId;
        this.experimentId = experimentId;
        this.experimentVersion = experimentVersion;
        this.time = time;
        this.value = value;
        this.flag = flag;
    }


    public String getDistinctId() {
        return distinctId;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public String getExperimentVersion() {
        return experimentVersion;
    }

    public long getTime() {
        return time;
    }

    public String getFlag() {
        return flag;
    }

    public String getValue() {
        return value;
    }
    @Override
    public int hashCode() {
        // Combines the fields with the usual multiply-by-31 scheme, treating a null field as 0 so
        // it agrees with equals.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((distinctId == null) ? 0 : distinctId.hashCode());
        result = prime * result + ((experimentId == null) ? 0 : experimentId.hashCode());
        result = prime * result + ((experimentVersion == null) ? 0 : experimentVersion.hashCode());
        result = prime * result + ((flag == null) ? 0 : flag.hashCode());
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        // Folds the 64-bit time into an int by XOR of its halves: for time 2^32 + 5, time >>> 32
        // is 1, and the int cast of time ^ 1 is 4.
        result = prime * result + (int) (time ^ (time >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses instanceof, so an instance of a subclass can compare equal when all six fields
        // match.
        if (!(obj instanceof ImpressionEvent)) {
            return false;
        }
        ImpressionEvent other = (ImpressionEvent) obj;
        if (distinctId == null) {
            if (other.distinctId != null) {
                return false;
            }
        } else if (!distinctId.equals(other.distinctId)) {
            return false;
        }
        if (experimentId == null) {
            if (other.experimentId != null) {
                return false;
            }
        } else if (!experimentId.equals(other.experimentId)) {
            return false;
        }
        if (experimentVersion == null) {
            if (other.experimentVersion != null) {
                return false;
            }
        } else if (!experimentVersion.equals(other.experimentVersion)) {
            return false;
        }
        if (value == null) {
            if (other.value != null) {
                return false;
            }
        } else if (!value.equals(other.value)) {
            return false;
        }
        if (flag == null) {
            if (other.flag != null) {
                return false;
            }
        } else if (!flag.equals(other.flag)) {
            return false;
        }
        return time == other.time;
    }


    public static class Builder {
        public String distinctId;
        public String experimentId;
        public String experimentVersion;
        public String value;
        public String flag;
        /**
         * 0 means "not set"; build() swaps it for the current time.
         */
        public long time = 0;

        public Builder withDistinctId(String distinctId) {
            this.distinctId = distinctId;
            return this;
        }

        public Builder withExperimentId(String experimentId) {
            this.experimentId = experimentId;
            return this;
        }

        public Builder withExperimentVersion(String experimentVersion) {
            this.experimentVersion = experimentVersion;
            return this;
        }

        public Builder withTime(long time) {
            this.time = time;
            return this;
        }

        public Builder withFlag(String flag) {
            this.flag = flag;
            return this;
        }

        public Builder withValue(String value) {
            this.value = value;
            return this;
        }

        /**
         * Copies every field from an existing event; with* calls made afterwards override single
         * fields and keep the rest.
         */
        public Builder like(ImpressionEvent copy) {
            this.distinctId = copy.getDistinctId();
            this.experimentId = copy.getExperimentId();
            this.experimentVersion = copy.getExperimentVersion();
            this.time = copy.getTime();
            this.value = copy.getValue();
            this.flag = copy.getFlag();
            return this;
        }

        public ImpressionEvent build() {
            // Preconditions.checkNotNull throws NullPointerException with the given message at the
            // first null field.
            Preconditions.checkNotNull(distinctId, "Distinct id shouldn't be null");
            Preconditions.checkNotNull(experimentId, "Experiment id shouldn't be null");
            Preconditions.checkNotNull(experimentVersion, "Experiment version shouldn't be null");
            Preconditions.checkNotNull(value, "Value shouldn't be null");
            Preconditions.checkNotNull(flag, "Flag shouldn't be null");
            // A time of exactly 0 can never be stored. Because the builder's own field is
            // overwritten, a second build() on the same builder reuses this timestamp.
            if (time == 0) {
                time = System.currentTimeMillis();
            }
            return new ImpressionEvent(distinctId, experimentId, experimentVersion, time, flag, value);
        }
    }
}
