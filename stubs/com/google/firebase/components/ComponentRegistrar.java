// Stand-in for Firebase's ComponentRegistrar (the code uses its internals or obfuscated names, which no served package offers).
package com.google.firebase.components;

import components.Component;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
