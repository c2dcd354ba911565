// Stand-in for Firebase's ComponentRegistrarProcessor (the code uses its internals or obfuscated names, which no served package offers).
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List<Component<?>> createComponents(ComponentRegistrar registrar);
}
