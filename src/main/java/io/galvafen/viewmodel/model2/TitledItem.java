/*
 * Contract for gallery items: each one supplies a title string.
 */
package io.galvafen.viewmodel.model2;

public interface TitledItem {
    String getTitle();
}
