/*
 * Holds the three strings of a token result (token, territory id and user id) and derives text
 * form, equality and hash from all three, any of which may be null.
 */
package com.jalretor.domain.model.token;

abstract class AbstractTokenModel extends TokenResult {
    private final String token;
    private final String territory_id;
    private final String userId;

    AbstractTokenModel(String token, String territory_id, String userId) {
        this.token = token;
        this.territory_id = territory_id;
        this.userId = userId;
    }

    @Override
    public String token() {
        return token;
    }

    @Override
    public String territory_id() {
        return territory_id;
    }

    @Override
    public String userId() {
        return userId;
    }

    @Override
    public String toString() {
        return "TokenModel{"
                + "token=" + token + ", "
                + "territory_id=" + territory_id + ", "
                + "userId=" + userId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TokenResult is compared field by field through its accessors, with two nulls
        // counting as equal; e.g. the same token and user id with territory ids "3" and null are
        // unequal.
        if (o instanceof TokenResult) {
            final TokenResult that = (TokenResult) o;
            return ((this.token == null) ? (that.token() == null) : this.token.equals(that.token()))
                    && ((this.territory_id == null) ? (that.territory_id() == null) : this.territory_id.equals(that.territory_id()))
                    && ((this.userId == null) ? (that.userId() == null) : this.userId.equals(that.userId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Start at 1, and for each field multiply by 1000003 then xor in its hash, or 0 for null,
        // in the order token, territory id, user id; equal fields give equal hashes, and
        // reordering the steps changes every value.
        int h = 1;
        h *= 1000003;
        h ^= (token == null) ? 0 : token.hashCode();
        h *= 1000003;
        h ^= (territory_id == null) ? 0 : territory_id.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        return h;
    }
}
