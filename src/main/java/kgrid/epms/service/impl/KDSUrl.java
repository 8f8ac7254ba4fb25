package kgrid.epms.service.impl;

/**
 * A couple (host name, metadata file name) which uniquely identifies a
 * KDS installation host and the file name of a metadata file on that
 * host.  The two together uniquely identify any plan, model, dataset,
 * software, service, stored inside that KDS installation.
 * <p>
 * A KDSUrl object has an equivalent Internet Identifier representation,
 * which is:
 * 
 * <pre>
 * kds://HOST/METADATA_FILE_NAME
 * </pre>
 * 
 * in which
 * <ul>
 * <li>kds:// is the identifying URL scheme for a KDS installation;
 * <li>HOST is the host name of a KDS installation;
 * <li>METADATA_FILE_NAME is the name of the metadata file descripting
 * the resource in a repository (knowledge base) under the KDS
 * installation.
 * </ul>
 */
public class KDSUrl implements Consts {
    
    /**
     * KDS installation host name
     */
    private String host;
    
    /**
     * Metadata file name
     */
    private String metadata;
    
    /**
     * The name is derived from the metadata file name, not stored independently.
     */
    private String name;
    
    public KDSUrl(String address) throws IllegalArgumentException {
        if (address != null && address.startsWith(KDS_PROTOCOL)) {
            int k = address.indexOf("/", KDS_PROTOCOL.length());
            if (k == -1) {
                throw new IllegalArgumentException();
            }
            host = address.substring(KDS_PROTOCOL.length(), k);
            metadata = address.substring(k + 1);
            // The last "." is used, so "a.b/c" gives the name "a".
            k = metadata.lastIndexOf(".");
            if (k == -1) {
                throw new IllegalArgumentException();
            }
            name = metadata.substring(0, k);
        } else {
            throw new IllegalArgumentException();
        }
    }
    public String getName() {
    	return name;
    }
    /**
     * Creates a new KDSUrl object from the given host and metadata file
     * name
     * 
     * @param host KDS installation host name
     * @param metadata Metadata file name
     */
    public KDSUrl(String host, String metadata) {
        this.host = host;
        this.metadata = metadata;
        // Unlike the address constructor, metadata without a "." is accepted and the whole text
        // becomes the name.
        int k = metadata.lastIndexOf(".");
        this.name = (k == -1) ? metadata : metadata.substring(0, k);
    }

    /**
     * Returns the host name of this KDSUrl
     * 
     * @return the host name
     */
    public String getHostName() {
        return host;
    }

    /**
     * Sets the host name for this KDSUrl
     * 
     * @param host the new host name
     */
    public void setHostName(String host) {
        // The name is not recomputed by this setter or by setMetadataFileName.
        this.host = host;
    }

    /**
     * Returns the metadata file name of this KDSUrl
     * 
     * @return the metadata file name
     */
    public String getMetadataFileName() {
        return metadata;
    }

    /**
     * Sets the metadata file name for this KDSUrl
     * 
     * @param metadata the new metadata file name
     */
    public void setMetadataFileName(String metadata) {
        this.metadata = metadata;
    }

    /**
     * Returns the Internet URL representation of this KDSUrl, in the form
     * 
     * <pre>
     * kds://HOST/METADATA_FILE_NAME
     * </pre>
     * 
     * in which HOST is the host name of the KDS installation and
     * METADATA_FILE_NAME is the metadata file name for the resource
     * defined in that KDS installation.
     * 
     * @return the URL
     */
    public String getURL() {
        return KDS_PROTOCOL + host + "/" + metadata;
    }
    
    /**
     * Only host and metadata are compared. The name does not take part.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof KDSUrl)) {
            return false;
        } else {
            KDSUrl url = (KDSUrl) o;
            return url.host.equals(host) && url.metadata.equals(metadata);
        }
    }

    @Override
    public int hashCode() {
        // Equal host and metadata give equal URLs, so the hash agrees with equals.
        return getURL().hashCode();
    }
}
