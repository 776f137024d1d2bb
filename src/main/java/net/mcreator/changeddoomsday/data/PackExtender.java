/*
 * Interface for implementers that expose a readable and writable include-by-default flag.
 */
package net.mcreator.changeddoomsday.data;

public interface PackExtender {
    boolean includeByDefault();

    void setIncludeByDefault(boolean include);
}
