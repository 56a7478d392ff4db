// Stand-in for the crypto library's registry entry: a key type's URL, primitive, catalogue and template.
package ads.internal;

public final class KeyTypeEntry {
    private final String typeUrl;
    private final String primitiveName;
    private final String catalogueName;
    private final Object keyTemplate;

    public KeyTypeEntry(String typeUrl, String primitiveName, String catalogueName, Object keyTemplate) {
        this.typeUrl = typeUrl;
        this.primitiveName = primitiveName;
        this.catalogueName = catalogueName;
        this.keyTemplate = keyTemplate;
    }

    public String typeUrl() {
        return typeUrl;
    }

    public String primitiveName() {
        return primitiveName;
    }

    public String catalogueName() {
        return catalogueName;
    }

    public Object keyTemplate() {
        return keyTemplate;
    }
}
