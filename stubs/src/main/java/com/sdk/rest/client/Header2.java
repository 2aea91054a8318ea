// Stand-in for the network library's Header (the TTNet Retrofit fork, which no registry serves):
// one HTTP header, name and value.
package com.sdk.rest.client;

public final class Header2 {

    private final String name;
    private final String value;

    public Header2(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
