// Stand-in for Google Analytics v4's ecommerce Product (play-services-analytics-impl is not served
// by any registry reachable here).
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Product {
    /**
     * The library's setVariant, setPosition, setCouponCode and setCustomMetric are absent here.
     */
    private final Map<String, String> fields = new HashMap<>();

    private Product put(String key, String value) {
        if (value != null) fields.put(key, value);
        return this;
    }

    public Product setId(String id) { return put("id", id); }

    public Product setName(String name) { return put("nm", name); }

    public Product setCategory(String category) { return put("ca", category); }

    public Product setBrand(String brand) { return put("br", brand); }

    public Product setPrice(double price) { return put("pr", String.valueOf(price)); }

    public Product setQuantity(int quantity) { return put("qt", String.valueOf(quantity)); }

    public Product setCustomDimension(int index, String value) { return put("cd" + index, value); }

    public Map<String, String> toParams(String prefix) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, String> e : fields.entrySet()) params.put(prefix + e.getKey(), e.getValue());
        return params;
    }
}
