// Stand-in for the sponsored contents DAO type that the recommendations database hands out.
package mozilla.components.service.pocket.mars.db

interface SponsoredContentsDao
