/*
 * Copies the jar named by the first argument to the second, entry by entry under the same names.
 * Entries ending in .class are rewritten through ASM's ClassRemapper, which passes each type name
 * they mention to the remapper below; other entries are copied unchanged.
 */
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import java.io.*;

// Build tool: rewrites the android.support.* references of a library jar built for the old support
// library (SmartRefreshLayout) to their AndroidX names, as Gradle's jetifier does: Jetify in.jar out.jar
public class Jetify {
    /**
     * The first matching prefix wins, so the ViewPager row must stay above the general
     * android/support/v4/view/ row. A prefix also matches longer names: RecyclerView$Adapter
     * becomes androidx/recyclerview/widget/RecyclerView$Adapter.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };
    public static void main(String[] a) throws Exception {
        Remapper r = new Remapper() {
            @Override public String map(String name) {
                // Only the prefix is swapped, so android/support/annotation/NonNull becomes
                // androidx/annotation/NonNull.
                for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                return name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(a[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(a[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassReader cr = new ClassReader(b);
                    // With flags 0, frames and stack sizes are carried over from the reader, since
                    // renaming does not change them.
                    ClassWriter cw = new ClassWriter(0);
                    cr.accept(new ClassRemapper(cw, r), 0);
                    b = cw.toByteArray();
                }
                // A fresh entry carries only the name, so its sizes and checksum are computed for
                // the rewritten bytes rather than taken from the input.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(b);
            }
        }
    }
}
