/* Stand-in for the Play services TaskApiCall: carries the RemoteCall a GoogleApi runs. */
package com.google.android.gms.common.api.internal;

import w2.i_2;

public class TaskApiCall {
    final i_2 b;

    TaskApiCall(i_2 b) {
        this.b = b;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void a(Object client, Object source) {
        b.accept(client, source);
    }

    /* Stand-in for the Play services TaskApiCall.Builder. */
    public static class Builder {
        i_2 a;

        /**
         * Features are ignored here; Play services' builder keeps them.
         */
        public Builder setFeatures(u2.d_2... f) {
            return this;
        }

        public Builder setAutoResolveMissingFeatures(boolean r) {
            return this;
        }

        public Builder run(i_2 call) {
            a = call;
            return this;
        }

        public TaskApiCall build() {
            return new TaskApiCall(a);
        }
    }
}
