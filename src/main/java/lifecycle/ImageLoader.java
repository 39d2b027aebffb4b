package lifecycle;

/** Type of MyApplication.imageLoader, which nothing sets. */
public final class ImageLoader {
}
