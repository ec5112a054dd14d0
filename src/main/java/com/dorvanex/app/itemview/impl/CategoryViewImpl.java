package com.dorvanex.app.itemview.impl;

import com.dorvanex.app.itemview.CategoryView;
import com.dorvanex.app.model.Category;

public class CategoryViewImpl implements CategoryView {

    private Builder builder;

    public CategoryViewImpl(Builder builder) {
        this.builder = builder;
    }

    @Override
    public String getName() {
        return builder.name;
    }

    @Override
    public String getSrc() {
        return builder.src;
    }

    @Override
    public String getId() {
        return builder.id;
    }

    public static class Builder {

        String name;
        String src;
        String id;

        public Builder bind(Category category) {
            name = category.getName();
            src = category.getSrc();
            id = category.getId();

            return this;
        }

        public CategoryViewImpl build() {
            return new CategoryViewImpl(this);
        }
    }
}
