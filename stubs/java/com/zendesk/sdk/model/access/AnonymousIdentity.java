// Stand-in for the Zendesk SDK's AnonymousIdentity (com.zendesk, not served here): the name a
// support request is sent under.
package com.zendesk.sdk.model.access;

public class AnonymousIdentity implements Identity {
    private final String name;

    private AnonymousIdentity(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AnonymousIdentity{name=" + name + "}";
    }

    public static class Builder {
        private String name;

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(name);
        }
    }
}
