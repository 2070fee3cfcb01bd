// Stand-in for the novel SDK (com.bytedance.sdk.nov), which no reachable registry serves: a small catalogue from stubs/data and a plain reader.
package com.bytedance.sdk.nov.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NovCategory implements Serializable {
    private int id;
    private String name;
    private List<NovCategory> children = new ArrayList<>();

    public NovCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<NovCategory> getChildren() {
        return children;
    }
}
