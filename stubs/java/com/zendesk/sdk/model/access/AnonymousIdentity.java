// Stand-in for the Zendesk SDK's AnonymousIdentity (com.zendesk, not served here): the name,
// e-mail and external id a support request is sent under.
package com.zendesk.sdk.model.access;

public class AnonymousIdentity implements Identity {
    private final String name;
    private final String email;
    private final String externalId;

    private AnonymousIdentity(String name, String email, String externalId) {
        this.name = name;
        this.email = email;
        this.externalId = externalId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getExternalId() {
        return externalId;
    }

    @Override
    public String toString() {
        return "AnonymousIdentity{name=" + name + ", email=" + email + ", externalId=" + externalId + "}";
    }

    public static class Builder {
        private String name;
        private String email;
        private String externalId;

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Builder withEmailIdentifier(String email) {
            this.email = email;
            return this;
        }

        public Builder withExternalIdentifier(String externalId) {
            this.externalId = externalId;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(name, email, externalId);
        }
    }
}
