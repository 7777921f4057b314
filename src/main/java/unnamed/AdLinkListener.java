package unnamed;

/** Opens the link of an in-house ad that was tapped. */
public interface AdLinkListener {
    /**
     * adContent is the tapped ad; getUrl() holds its link.
     */
    void openAdLink(AdsAdvertise adContent);
}
