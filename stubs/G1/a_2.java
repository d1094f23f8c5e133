/* Stand-in for Glide's BaseRequestOptions under its shrunk name G1.a_2: the override size, theme
   and signature of a request. */
package G1;

import android.content.res.Resources;

public class a_2 {
    public int width = -1, height = -1;
    public Resources.Theme theme;
    public o1.e signature;

    /** Takes the other options' set values. */
    public a_2 a(a_2 other) {
        if (other.width > 0) {
            width = other.width;
            height = other.height;
        }
        if (other.theme != null) theme = other.theme;
        if (other.signature != null) signature = other.signature;
        return this;
    }

    /** Override size. */
    public a_2 g(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public a_2 n(Resources.Theme theme) {
        this.theme = theme;
        return this;
    }

    public a_2 l(o1.e signature) {
        this.signature = signature;
        return this;
    }
}
