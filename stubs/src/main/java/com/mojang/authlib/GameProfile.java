// Stand-in for authlib's GameProfile, which can't be had here: only the members this mod calls.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID getId, String getName) {
}
